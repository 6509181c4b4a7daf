/*
 * Wraps the app's device-related server requests and a set of static helpers. Each request method
 * gets the service API from ServiceClient and runs the call on the RxJava io scheduler. It then
 * switches to the Android main thread, logs the reply and forwards it to a GenericCallback. A
 * throwable always reaches onResult with -1, and methods that check the reply code send a
 * non-success code to onResult with 1 and the server message. Control-list requests move matching
 * entries to the front through setRemoteSwitch2Front before delivery. The static helpers convert
 * between status strings, indices and booleans, build and parse "serial|number" camera keys that
 * are resolved through the Session camera map, and derive a device identifier from Build fields.
 */
package com.ixvitix.farmerlookup.library.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.ixvitix.farmerlookup.library.R;
import com.ixvitix.farmerlookup.library.base.BaseModel;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.global.ReturnCode;
import com.ixvitix.farmerlookup.library.model.bean.AdvancedBean;
import com.ixvitix.farmerlookup.library.model.bean.ControlStatusBean;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.FieldBean;
import com.ixvitix.farmerlookup.library.model.bean.StatisticsBean;
import com.ixvitix.farmerlookup.library.model.server.ServiceClient;
import com.ixvitix.farmerlookup.library.model.storage.Session;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.interfaces.GenericCallback;
import com.galrerel.android.sdk.log.utils.JsonUtil;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.videogo.openapi.bean.EZCameraInfo;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Declares no fields of its own, so it keeps no state between calls. Request methods are reached
 * through getInstance, and the helpers are static.
 */
public class DeviceModel extends BaseModel {

    /**
     * Delegates to BaseModel.getInstance with this class, so callers do not construct DeviceModel
     * directly.
     */
    public static DeviceModel getInstance() {
        return BaseModel.getInstance(DeviceModel.class);
    }

    /**
     * Delivers only the data list on success, so the caller never sees the response code or
     * message.
     */
    public void getFieldList(int userId, final GenericCallback<List<FieldBean>> callback) {
        LogUtil.d("getFieldMap, uid:" + userId + " callback:" + callback);
        ServiceClient.getInstance().provideServiceApi().getFieldList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultEntity<List<FieldBean>>>() {
                    @Override
                    public void accept(ResultEntity<List<FieldBean>> listResultEntity) throws Exception {
                        LogUtil.d("request method: getFieldMap result:" + JsonUtil.toJson(listResultEntity));
                        // A null entity and a non-success code both take the failure branch. In
                        // that branch the message is the server's text, or an empty string when
                        // there is no entity.
                        if (listResultEntity != null && listResultEntity.getCode() == ReturnCode.SUCCESS_INT) {
                            if (callback != null) {
                                callback.onSuccess(listResultEntity.getData());
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(1, new RuntimeException(
                                        listResultEntity != null ? listResultEntity.getMsg() : ""));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: getFieldMap failure:" + JsonUtil.toJson(throwable));
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Collapses the returned list into a map from device type to device count, for example entries
     * (pump, 3) and (valve, 2) become {pump=3, valve=2}.
     */
    public void getControlStatus(final GenericCallback<Map<String, Integer>> callback) {
        LogUtil.d("getControlStatus, callback:" + callback);
        ServiceClient.getInstance().provideServiceApi().getControlStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultEntity<List<ControlStatusBean>>>() {
                    @Override
                    public void accept(ResultEntity<List<ControlStatusBean>> listResultEntity) throws Exception {
                        LogUtil.d("request method: getControlStatus result:" + JsonUtil.toJson(listResultEntity));
                        if (listResultEntity != null && listResultEntity.getCode() == ReturnCode.SUCCESS_INT) {
                            Map<String, Integer> resultMap = new HashMap<>();
                            // Null entries are skipped. If two entries share a device type, the
                            // later one overwrites the earlier count in the HashMap.
                            for (ControlStatusBean bean : listResultEntity.getData()) {
                                if (bean == null) {
                                    continue;
                                }
                                resultMap.put(bean.getDeviceType(), bean.getDeviceCount());
                            }
                            if (callback != null) {
                                callback.onSuccess(resultMap);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(1, new RuntimeException(
                                        listResultEntity != null ? listResultEntity.getMsg() : ""));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: getControlStatus failure:" + JsonUtil.toJson(throwable));
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Uses the same success and failure contract as getFieldList, but calls the parameterless
     * device list endpoint.
     */
    public void getDeviceList(final GenericCallback<List<DeviceBean>> callback) {
        LogUtil.d("getDeviceList, callback:" + callback);
        ServiceClient.getInstance().provideServiceApi().getDeviceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultEntity<List<DeviceBean>>>() {
                    @Override
                    public void accept(ResultEntity<List<DeviceBean>> listResultEntity) throws Exception {
                        LogUtil.d("request method: getDeviceList result:" + JsonUtil.toJson(listResultEntity));
                        if (listResultEntity != null && listResultEntity.getCode() == ReturnCode.SUCCESS_INT) {
                            if (callback != null) {
                                callback.onSuccess(listResultEntity.getData());
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(1, new RuntimeException(
                                        listResultEntity != null ? listResultEntity.getMsg() : ""));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: getDeviceList failure:" + JsonUtil.toJson(throwable));
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Passes the whole entity to onSuccess without checking its code, so the caller must inspect
     * getCode itself.
     */
    public void getDeviceInfo(int deviceId, final GenericCallback<ResultEntity<DeviceBean>> callback) {
        LogUtil.d("getDeviceInfo, callback:" + callback);
        ServiceClient.getInstance().provideServiceApi().getDeviceInfo(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultEntity<DeviceBean>>() {
                    @Override
                    public void accept(ResultEntity<DeviceBean> deviceBeanResultEntity) throws Exception {
                        LogUtil.d("request method: getDeviceInfo result:" + JsonUtil.toJson(deviceBeanResultEntity));
                        if (callback != null) {
                            callback.onSuccess(deviceBeanResultEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: getDeviceInfo failure:" + JsonUtil.toJson(throwable));
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Sends the switch command with all four strings exactly as given. Any non-null reply counts
     * as success, whatever its code.
     */
    public void deviceControl(String sensorId, String deviceStatus, String userName, String deviceName,
                              final GenericCallback<ResultEntity<String>> callback) {
        LogUtil.d("device control, groupId:" + sensorId + " flag:" + deviceStatus + " user name:" + userName
                + " ie use comp:" + deviceName);
        ServiceClient.getInstance().provideServiceApi().switchPlc(sensorId, deviceStatus, userName, deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultEntity<String>>() {
                    @Override
                    public void accept(ResultEntity<String> response) throws Exception {
                        LogUtil.d("request method: deviceControl result:" + JsonUtil.toJson(response));
                        if (response != null) {
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        } else {
                            if (callback != null) {
                                // Reports code 1 with a RuntimeException that carries no message,
                                // because there is no reply to take one from.
                                callback.onResult(1, new RuntimeException());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: deviceControl failure:" + JsonUtil.toJson(throwable));
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Uses the same flow as deviceControl, but the endpoint returns a raw String instead of a
     * ResultEntity, and it logs under the deviceControl name.
     */
    @Deprecated
    public void deviceControlOld(String deviceId, String deviceStatus, String userName, String deviceName,
                                 final GenericCallback<String> callback) {
        ServiceClient.getInstance().provideServiceApi().switchPlcOld(deviceId, deviceStatus, userName, deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        LogUtil.d("request method: deviceControl result:" + JsonUtil.toJson(response));
                        if (response != null) {
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(1, new RuntimeException());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: deviceControl failure:" + JsonUtil.toJson(throwable));
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Reorders the list on the main thread inside the consumer. onSuccess receives the entity even
     * when its code is not success, in which case the list is left unordered.
     */
    public void getControlList(String type, String area, final GenericCallback<ResultEntity<List<DeviceBean>>> callback) {
        ServiceClient.getInstance().provideServiceApi().getControlList(type, area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultEntity<List<DeviceBean>>>() {
                    @Override
                    public void accept(ResultEntity<List<DeviceBean>> result) throws Exception {
                        LogUtil.d("request method: getControlList result:", result);
                        if (result != null && result.getCode() == ReturnCode.SUCCESS_INT) {
                            List<DeviceBean> data = result.getData();
                            // The list is reordered in place, so setData only stores back the same
                            // list reference.
                            setRemoteSwitch2Front(data);
                            result.setData(data);
                        }
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: getControlList failure:" + throwable.getMessage());
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Joins the area names with commas through builder, then reorders the result inside map.
     * Because map sits before observeOn, the reordering runs off the main thread.
     */
    public void getControlList(List<String> list, final GenericCallback<ResultEntity<List<DeviceBean>>> callback) {
        String areas = builder(list, ",");
        ServiceClient.getInstance().provideServiceApi().getControlList(areas)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResultEntity<List<DeviceBean>>, ResultEntity<List<DeviceBean>>>() {
                    @Override
                    public ResultEntity<List<DeviceBean>> apply(ResultEntity<List<DeviceBean>> result) throws Exception {
                        // A failed code skips the reordering, but the entity still flows on to
                        // onSuccess unchanged.
                        if (result != null && result.getCode() == ReturnCode.SUCCESS_INT) {
                            List<DeviceBean> data = result.getData();
                            setRemoteSwitch2Front(data);
                            result.setData(data);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultEntity<List<DeviceBean>>>() {
                    @Override
                    public void accept(ResultEntity<List<DeviceBean>> result) throws Exception {
                        LogUtil.d("request method: getControlList result:", result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: getControlList failure:" + throwable.getMessage());
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Fetches every control for the user and applies the same off-main-thread reordering as the
     * list-based getControlList.
     */
    public void getAllControlList(int userId, final GenericCallback<ResultEntity<List<DeviceBean>>> callback) {
        ServiceClient.getInstance().provideServiceApi().getAllControlList(userId)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResultEntity<List<DeviceBean>>, ResultEntity<List<DeviceBean>>>() {
                    @Override
                    public ResultEntity<List<DeviceBean>> apply(ResultEntity<List<DeviceBean>> result) throws Exception {
                        if (result != null && result.getCode() == ReturnCode.SUCCESS_INT) {
                            List<DeviceBean> data = result.getData();
                            setRemoteSwitch2Front(data);
                            result.setData(data);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultEntity<List<DeviceBean>>>() {
                    @Override
                    public void accept(ResultEntity<List<DeviceBean>> result) throws Exception {
                        LogUtil.d("request method: getAllControlList result:", result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: getAllControlList failure:" + throwable.getMessage());
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Skips null entries and hands each remaining string, with the separator, to
     * StringUtil.append. A null or empty list yields an empty string.
     */
    public static String builder(List<String> list, String splitChars) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                if (s == null) {
                    continue;
                }
                StringUtil.append(builder, s, splitChars);
            }
        }
        return builder.toString();
    }

    /**
     * 把远程控制开关置前
     */
    public static void setRemoteSwitch2Front(List<DeviceBean> data) {
        // The list must be mutable, because matches are removed and reinserted in place.
        if (data == null) {
            return;
        }
        // Collects the matching beans in their original order. With [A, R1, B, R2], where R marks
        // a match, it ends as [R1, R2, A, B].
        List<DeviceBean> remoteList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DeviceBean bean = data.get(i);
            if (bean == null) {
                continue;
            }
            // Compares each bean's device sensor to a fixed string constant. Only an exact,
            // case-sensitive match is moved.
            if ("\u8fdc\u7a0b\u63a7\u5236\u5f00\u5173".equals(bean.getDeviceSensor())) {
                remoteList.add(bean);
                // After remove(Object), the following elements shift left by one. The i-- makes
                // the loop re-check the same index, so no neighbour is skipped.
                data.remove(bean);
                i--;
            }
        }
        // Returns early so a list with no matches is left untouched.
        if (ListUtil.isEmpty(remoteList)) {
            return;
        }
        // Inserts the collected matches at index 0 as one block, which keeps their relative order.
        data.addAll(0, remoteList);
    }

    /**
     * Accepts "true" in any letter case or the exact string "1". Null and anything else give
     * false.
     */
    public static boolean getDeviceStatus(String status) {
        return "true".equalsIgnoreCase(status) || "1".equals(status);
    }

    /**
     * Maps the boolean to the localized open or close string resource, so a Context is required.
     */
    public static String getDeviceStatus(Context context, boolean deviceStatus) {
        return context.getString(deviceStatus ? R.string.open : R.string.close);
    }

    /**
     * Matching is case-insensitive. Null or an unknown status falls back to index 1, the same
     * index as "off".
     */
    public static int getIndexByStatus(String status) {
        int index = 1;
        if (status != null) {
            // The inverse is getStatusByIndex, so "STOP" becomes 2 and then comes back as "stop".
            switch (status.toLowerCase()) {
                case "on":
                    index = 0;
                    break;
                case "off":
                    index = 1;
                    break;
                case "stop":
                    index = 2;
                    break;
                default:
                    break;
            }
        }
        return index;
    }

    /**
     * Code handling is left to MyConsumer, which calls onSuccess or onResult. A non-success result
     * is forwarded with its own code and a RuntimeException wrapping the message.
     */
    public void getStatisticsData(int userId, String equipmentSensor, GenericCallback<StatisticsBean> callback) {
        ServiceClient.getInstance().provideServiceApi().getOperateStatistics(userId, equipmentSensor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<StatisticsBean>() {
                    @Override
                    public void onSuccess(String message, StatisticsBean data) {
                        LogUtil.d("request method: getStatisticsData success:", data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onResult(int resultCode, String message) {
                        LogUtil.d("request method: getStatisticsData result:" + message);
                        if (callback != null) {
                            callback.onResult(resultCode, new RuntimeException(message));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other methods, this one logs the throwable at error level
                        // before reporting -1.
                        LogUtil.e("TAG", "request method: getStatisticsData error:", throwable);
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Sets only the io scheduler and leaves observeOn to the caller. Nothing is requested until
     * the returned source is subscribed.
     */
    public ObservableSource<ResultEntity<List<AdvancedBean>>> getAdvancedControlListObservable() {
        return ServiceClient.getInstance().provideServiceApi().getAdvancedControlList().subscribeOn(Schedulers.io());
    }

    /**
     * Passes the entity to onSuccess whatever its code, without reordering.
     */
    public void getAdvancedControlList(final GenericCallback<ResultEntity<List<AdvancedBean>>> callback) {
        ServiceClient.getInstance().provideServiceApi().getAdvancedControlList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultEntity<List<AdvancedBean>>>() {
                    @Override
                    public void accept(ResultEntity<List<AdvancedBean>> result) throws Exception {
                        LogUtil.d("request method: getAdvancedControlList result:", result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("request method: getAdvancedControlList failure:" + throwable.getMessage());
                        if (callback != null) {
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }

    /**
     * Uses "|" as the default delimiter, which matches the separator that parseDeviceSerial and
     * parseCameraNo split on.
     */
    public static String generateKey(Object productSerial, Object n) {
        return generateKey(productSerial, "|", n);
    }

    public static String generateKey(Object productSerial, String delimiter, Object n) {
        // Uses plain string concatenation, so ("ABC", 2) gives "ABC|2" and a null serial gives
        // "null|2".
        return productSerial + delimiter + n;
    }

    /**
     * Removes every ".hd" occurrence before splitting. If StringUtil.splitString yields two or
     * more parts, the first part is the serial. Null input, or input without a separator, returns
     * null.
     */
    public static String parseDeviceSerial(String uuid) {
        if (uuid != null) {
            uuid = uuid.replace(".hd", "");
            String[] split = StringUtil.splitString(uuid, "|");
            if (split.length >= 2) {
                return split[0];
            }
        }
        return null;
    }

    /**
     * Returns -1 as a "not found" sentinel when the input is null, has fewer than two parts, or
     * has a non-numeric second part. getCameraNo checks for this value.
     */
    public static int parseCameraNo(String uuid) {
        if (uuid != null) {
            uuid = uuid.replace(".hd", "");
            String[] split = StringUtil.splitString(uuid, "|");
            if (split.length >= 2) {
                try {
                    return Integer.parseInt(split[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * Looks up the Session camera map with the key built from the camera's own serial and number.
     * The bean's device range is preferred when it parses, and otherwise the camera's own serial
     * is used. A null info gives null.
     */
    public static String getDeviceSerial(EZCameraInfo info) {
        if (info != null) {
            DeviceBean deviceBean = Session.getInstance().getCameraDeviceMap().get(DeviceModel.generateKey(info.getDeviceSerial(), info.getCameraNo()));
            if (deviceBean != null) {
                String serial = DeviceModel.parseDeviceSerial(deviceBean.getDeviceRange());
                if (serial != null) {
                    return serial;
                }
            }
            return info.getDeviceSerial();
        }
        return null;
    }

    /**
     * Resolves the camera number with the same lookup and fallback as getDeviceSerial. A null info
     * gives 1, not -1.
     */
    public static int getCameraNo(EZCameraInfo info) {
        if (info != null) {
            DeviceBean deviceBean = Session.getInstance().getCameraDeviceMap().get(DeviceModel.generateKey(info.getDeviceSerial(), info.getCameraNo()));
            if (deviceBean != null) {
                int cameraNo = DeviceModel.parseCameraNo(deviceBean.getDeviceRange());
                if (cameraNo != -1) {
                    return cameraNo;
                }
            }
            return info.getCameraNo();
        }
        return 1;
    }

    /**
     * Index 0 gives "on", 2 gives "stop", and 1 or any other value, including negatives, gives
     * "off".
     */
    public static String getStatusByIndex(int index) {
        switch (index) {
            case 0:
                return "on";
            case 2:
                return "stop";
            case 1:
            default:
                return "off";
        }
    }

    /**
     * 获取开关状态
     */
    public static String getSwitchStatus(int status) {
        // Only 1 maps to "True". getDeviceStatus(String) reads "True" back as true because its
        // comparison ignores case.
        return status == 1 ? "True" : "False";
    }

    /**
     * 获取设备唯一标识
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceUUID() {
        // Starts with "35" and then appends one digit per Build field, so the string is always 15
        // digits long.
        StringBuilder builder = new StringBuilder();
        builder.append("35");
        // Each digit is the field's length modulo 10, for example a 12-character field contributes
        // 2.
        builder.append(Build.BOARD.length() % 10);
        builder.append(Build.BRAND.length() % 10);
        builder.append(Build.CPU_ABI.length() % 10);
        builder.append(Build.DEVICE.length() % 10);
        builder.append(Build.DISPLAY.length() % 10);
        builder.append(Build.HOST.length() % 10);
        builder.append(Build.ID.length() % 10);
        builder.append(Build.MANUFACTURER.length() % 10);
        builder.append(Build.MODEL.length() % 10);
        builder.append(Build.PRODUCT.length() % 10);
        builder.append(Build.TAGS.length() % 10);
        builder.append(Build.TYPE.length() % 10);
        builder.append(Build.USER.length() % 10); //13位
        // The builder hash fills the UUID's high 64 bits and the serial hash fills the low 64
        // bits. Each int hash is sign-extended to a long, so a negative hash sets the upper 32
        // bits of its half.
        String uuid = null;
        try {
            // Android O and later read the serial through Build.getSerial, which throws a
            // SecurityException without phone-state permission. That exception, or a null serial,
            // drops into the catch branch, which hashes a fixed "serial" string instead.
            int sdkVersion = Build.VERSION.SDK_INT;
            String serial;
            if (sdkVersion >= Build.VERSION_CODES.O) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
            // 使用serial号
            uuid = new UUID(builder.toString().hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            //serial需要一个初始化
            String serial = "serial"; // 随便一个初始化
            //使用硬件信息拼凑出来的15位号码
            uuid = new UUID(builder.toString().hashCode(), serial.hashCode()).toString();
        }
        return uuid;
    }
}
