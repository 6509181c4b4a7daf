/*
 * Fetches version information through ServiceClient's API and re-wraps the bare VersionBean
 * response in a ResultEntity, so callers get a code-plus-data result.
 */
package com.ixvitix.farmerlookup.library.model;

import com.ixvitix.farmerlookup.library.model.bean.VersionBean;
import com.ixvitix.farmerlookup.library.model.server.ServiceClient;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.base.mvp.BaseModel;
import com.galrerel.android.base.lib.interfaces.GenericCallback;
import com.galrerel.android.base.lib.utils.TxtUtil;
import com.galrerel.android.sdk.log.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemModel extends BaseModel {
  public static SystemModel getInstance() {
    return getInstance(SystemModel.class);
  }

  public void getVersion(String channelName, GenericCallback<ResultEntity<VersionBean>> callback) {
    // Convenience overload that supplies a fixed appVersions value; channelName and callback pass
    // through unchanged.
    getVersion("ntt", channelName, callback);
  }

  public void getVersion(String appVersions, String channelName,
      GenericCallback<ResultEntity<VersionBean>> callback) {
    // The first API argument is always the fixed "app" value; only appVersions and channelName
    // vary between calls.
    ServiceClient.getInstance()
      .provideServiceApi()
      .getVersion("app", appVersions, channelName)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(versionBean -> {
        LogUtil.i("request method: getVersion result:" + versionBean);
        ResultEntity<VersionBean> resultEntity = new ResultEntity<>();
        // The bean's code is converted with TxtUtil.parseInt, passing 0 as the default, and the
        // same bean becomes the entity's data.
        resultEntity.setCode(TxtUtil.parseInt(versionBean.getCode(), 0));
        resultEntity.setData(versionBean);
        if (callback != null) callback.onSuccess(resultEntity);
      }, throwable -> {
        LogUtil.i("request method: getVersion error:", throwable);
        if (callback != null) callback.onResult(-1, throwable);
      });
  }
}
