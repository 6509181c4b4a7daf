/*
 * Wraps account and project requests to ServiceClient's API as callback-style calls. Each instance
 * method starts a request on RxJava's IO scheduler, logs the outcome, and hands the response or
 * error to a GenericCallback on the Android main thread. Two static helpers then turn a
 * getProjectInfo response into its ProjectInfo, and that into a key/secret pair. The usual order
 * is the async getProjectInfo, then getProjectInfo(entity), then getEzvizKeyAndSecret.
 */
package com.ixvitix.farmerlookup.library.model;

import com.ixvitix.farmerlookup.library.base.BaseModel;
import com.ixvitix.farmerlookup.library.global.ReturnCode;
import com.ixvitix.farmerlookup.library.model.bean.LoginBean;
import com.ixvitix.farmerlookup.library.model.bean.OldLoginBean;
import com.ixvitix.farmerlookup.library.model.bean.PrefixBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.TokenBean;
import com.ixvitix.farmerlookup.library.model.bean.UpdatePwdBean;
import com.ixvitix.farmerlookup.library.model.server.ServiceClient;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.android.base.lib.interfaces.GenericCallback;
import com.galrerel.android.sdk.log.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel extends BaseModel {
  public static LoginModel getInstance() {
    return getInstance(LoginModel.class);
  }

  /**
   * The Disposable from subscribe is dropped, so nothing here can cancel the request once started.
   */
  public void getToken(GenericCallback<TokenBean> callback) {
    ServiceClient.getInstance().provideServiceApi()
      .getToken()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(tokenBean -> {
        LogUtil.d("request method: getToken result:", tokenBean);
        // The response bean is passed through unchanged; with a null callback the result is only
        // logged.
        if (callback != null) callback.onSuccess(tokenBean);
      }, throwable -> {
        LogUtil.e("request method: getToken failure:" + throwable.getMessage());
        // Any error reaching this subscriber is reported with the fixed code -1 and the original
        // Throwable, so callers can tell failures apart only by the Throwable.
        if (callback != null) callback.onResult(-1, throwable);
      });
  }

  /**
   * Same pipeline as getToken; projectId and projectSecret go to the API as given, with no null or
   * empty check here.
   */
  public void getProjectToken(String projectId, String projectSecret,
      GenericCallback<TokenBean> callback) {
    ServiceClient.getInstance().provideServiceApi()
      .getProjectToken(projectId, projectSecret)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(tokenBean -> {
        LogUtil.d("request method: getProjectToken result:", tokenBean);
        if (callback != null) callback.onSuccess(tokenBean);
      }, throwable -> {
        LogUtil.e("request method: getProjectToken failure:" + throwable.getMessage());
        if (callback != null) callback.onResult(-1, throwable);
      });
  }

  /**
   * Unlike the token calls, the callback gets the whole ResultEntity, so checking its code for
   * success is left to the caller.
   */
  public void verifyCompanyId(String id, GenericCallback<ResultEntity<PrefixBean>> callback) {
    ServiceClient.getInstance().provideServiceApi()
      .platformVerify(id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(prefixBeanResultEntity -> {
        LogUtil.d("request method: verifyCompanyId result:", prefixBeanResultEntity);
        if (callback != null) callback.onSuccess(prefixBeanResultEntity);
      }, throwable -> {
        LogUtil.e("request method: verifyCompanyId failure:" + throwable.getMessage());
        if (callback != null) callback.onResult(-1, throwable);
      });
  }

  /**
   * account and psw are forwarded unmodified; no hashing or validation happens in this method.
   */
  public void userLogin(String account, String psw, GenericCallback<LoginBean> callback) {
    ServiceClient.getInstance().provideServiceApi()
      .userLogin(account, psw)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(loginBeanResultEntity -> {
        LogUtil.d("request method: userLogin result:", loginBeanResultEntity);
        if (callback != null) callback.onSuccess(loginBeanResultEntity);
      }, throwable -> {
        LogUtil.e("request method: userLogin failure:" + throwable.getMessage());
        if (callback != null) callback.onResult(-1, throwable);
      });
  }

  /**
   * Same flow as userLogin, but through the API's oldLogin call, yielding an OldLoginBean.
   */
  public void oldLogin(String account, String psw, GenericCallback<OldLoginBean> callback) {
    ServiceClient.getInstance().provideServiceApi()
      .oldLogin(account, psw)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(loginBeanResultEntity -> {
        LogUtil.d("request method: userLogin result:", loginBeanResultEntity);
        if (callback != null) callback.onSuccess(loginBeanResultEntity);
      }, throwable -> {
        LogUtil.e("request method: userLogin failure:" + throwable.getMessage());
        if (callback != null) callback.onResult(-1, throwable);
      });
  }

  /**
   * Nothing here compares oldPwd with newPwd; both go to the server with userId in one call.
   */
  public void updatePassword(int userId, String oldPwd, String newPwd,
      GenericCallback<UpdatePwdBean> callback) {
    ServiceClient.getInstance().provideServiceApi()
      .updatePassword(userId, oldPwd, newPwd)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(updatePwdBeanResultEntity -> {
        LogUtil.d("request method: updatePassword result:", updatePwdBeanResultEntity);
        if (callback != null) callback.onSuccess(updatePwdBeanResultEntity);
      }, throwable -> {
        LogUtil.e("request method: updatePassword failure:" + throwable.getMessage());
        if (callback != null) callback.onResult(-1, throwable);
      });
  }

  /**
   * Returns the raw ResultEntity; pass it to the static getProjectInfo(entity) to extract the
   * ProjectInfo only on success.
   */
  public void getProjectInfo(String key, GenericCallback<ResultEntity<ProjectInfo>> callback) {
    ServiceClient.getInstance().provideServiceApi()
      .getProjectInfo(key)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(projectInfoResultEntity -> {
        LogUtil.d("request method: getProjectInfo result:", projectInfoResultEntity);
        if (callback != null) callback.onSuccess(projectInfoResultEntity);
      }, throwable -> {
        LogUtil.e("request method: getProjectInfo failure:" + throwable.getMessage());
        if (callback != null) callback.onResult(-1, throwable);
      });
  }

  /**
   * Yields the payload only for a non-null entity whose code equals ReturnCode.SUCCESS_INT;
   * otherwise null, which getEzvizKeyAndSecret accepts.
   */
  public static ProjectInfo getProjectInfo(ResultEntity<ProjectInfo> entity) {
    if (null != entity && entity.getCode() == ReturnCode.SUCCESS_INT) {
      return entity.getData();
    }
    return null;
  }

  /**
   * Never returns null: a null projectInfo gives ("", ""), while a present one gives its key and
   * secret exactly as its getters return them.
   */
  public static TupleTwo<String, String> getEzvizKeyAndSecret(ProjectInfo projectInfo) {
    if (null != projectInfo) {
      String key = projectInfo.getEzvizKey();
      String secret = projectInfo.getEzvizSecret();
      return new TupleTwo<>(key, secret);
    }

    return new TupleTwo<>("", "");
  }
}
