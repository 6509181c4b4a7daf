/*
 * Sends repair requests through ServiceClient's API on the IO scheduler: listing a device's repair
 * records page by page, and adding a repair record with its images. Results are reported on the
 * Android main thread. Each call has two failure paths. MyConsumer's onResult carries a server
 * code and message, which become a RuntimeException. The RxJava error handler reports -1 with the
 * raw Throwable.
 */
package com.ixvitix.farmerlookup.library.model;

import com.ixvitix.farmerlookup.library.base.BaseModel;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceRepairBean;
import com.ixvitix.farmerlookup.library.model.bean.RepairBean;
import com.ixvitix.farmerlookup.library.model.bean.RepairImageBean;
import com.ixvitix.farmerlookup.library.model.server.ServiceApi;
import com.ixvitix.farmerlookup.library.model.server.ServiceClient;
import com.galrerel.android.base.lib.interfaces.GenericCallback;
import com.galrerel.android.sdk.log.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RepairModel extends BaseModel {
  public static RepairModel getInstance() {
    return getInstance(RepairModel.class);
  }

  /**
   * page and pageSize are forwarded as given, so their numbering base is whatever the server uses;
   * the callback receives only the list, and the message from onSuccess is dropped.
   */
  public void getDeviceRepairList(int page, int pageSize, String deviceId,
      GenericCallback<List<DeviceRepairBean>> callback) {
    ServiceClient.getInstance().provideServiceApi()
      .getDeviceRepairList(page, pageSize, deviceId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        new MyConsumer<List<DeviceRepairBean>>() {
          @Override
          public void onSuccess(String message, List<DeviceRepairBean> data) {
            LogUtil.d("request method: getDeviceRepairList result:", data);
            if (callback != null) callback.onSuccess(data);
          }

          @Override
          public void onResult(int code, String message) {
            // Wrapping the message in a RuntimeException gives callers the same (code, Throwable)
            // shape as the transport-error path, while keeping the server's code instead of -1.
            if (callback != null) callback.onResult(code, new RuntimeException(message));
          }
        }, throwable -> {
          LogUtil.e("request method: getDeviceRepairList failure:" + throwable.getMessage());
          if (callback != null) callback.onResult(-1, throwable);
        });
  }

  public void addDeviceRepairInfo(String deviceId, RepairBean repairBean,
      List<RepairImageBean> imageUrls, GenericCallback<RepairBean> callback) {
    // deviceId, the repair details and the image list are bundled into one AddRepairInfo request
    // object rather than sent as separate parameters.
    ServiceClient.getInstance().provideServiceApi()
      .addDeviceRepairInfo(new ServiceApi.AddRepairInfo(deviceId, repairBean, imageUrls))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        new MyConsumer<RepairBean>() {
          @Override
          public void onSuccess(String message, RepairBean data) {
            LogUtil.d("request method: addDeviceRepairInfo result:", data);
            if (callback != null) callback.onSuccess(data);
          }

          @Override
          public void onResult(int code, String message) {
            // Same conversion as in getDeviceRepairList: the server code is kept and the message
            // becomes the exception text.
            if (callback != null) callback.onResult(code, new RuntimeException(message));
          }
        }, throwable -> {
          LogUtil.e("request method: addDeviceRepairInfo failure:" + throwable.getMessage());
          if (callback != null) callback.onResult(-1, throwable);
        });
  }
}
