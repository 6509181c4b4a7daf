/*
 * Wraps the backend ServiceApi and the camera open SDK behind the HttpDataSource interface,
 * returning RxJava Observables that callers subscribe to. Most network methods forward their
 * arguments to the one shared apiService and add subscribeOn(Schedulers.io()), sometimes filling
 * in a fixed filter value, a joined time string or the session user first. The camera methods call
 * the SDK obtained from BaseApplication, setting the access token right before each request. A
 * lazily created singleton holds the apiService, which setServiceApi can swap, while downloadFile
 * builds a separate ServiceApi bound to a progress listener.
 */
package com.galrerel.foursituation.model.data.source.http;

import com.cm.retrofit2.converter.file.body.ProgressResponseListener;
import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.PrefixBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.TokenBean;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.ixvitix.farmerlookup.library.model.bean.VersionBean;
import com.ixvitix.farmerlookup.library.model.storage.Session;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.result.ResultEntityMsg;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.lib.model.bean.CameraImgBean;
import com.galrerel.foursituation.lib.model.bean.CaptureBean;
import com.galrerel.foursituation.lib.model.bean.ChartItemBean;
import com.galrerel.foursituation.lib.model.bean.ChongQingBean;
import com.galrerel.foursituation.lib.model.bean.ChongQingImageBean;
import com.galrerel.foursituation.lib.model.bean.CurveBean;
import com.galrerel.foursituation.lib.model.bean.EarlyWarnBean;
import com.galrerel.foursituation.lib.model.bean.FieldBean;
import com.galrerel.foursituation.lib.model.bean.OperateBean;
import com.galrerel.foursituation.lib.model.bean.PestTypeBean;
import com.galrerel.foursituation.lib.model.bean.TrendBean;
import com.galrerel.foursituation.lib.model.bean.WarnInfoReceiveBean;
import com.galrerel.foursituation.lib.model.bean.WarnRecordBean;
import com.galrerel.foursituation.lib.model.bean.WarnSettingBean;
import com.galrerel.foursituation.lib.model.bean.WeatherAlarmBean;
import com.galrerel.foursituation.lib.model.bean.WeatherBean;
import com.galrerel.foursituation.lib.model.bean.WeatherFutureBean;
import com.galrerel.foursituation.lib.model.bean.WeatherHourlyBean;
import com.galrerel.foursituation.model.data.source.HttpDataSource;
import com.galrerel.foursituation.model.server.ServiceApi;
import com.galrerel.foursituation.model.server.ServiceClient;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Used by every network method except downloadFile; it is read when a method is called, so an
     * Observable already returned keeps the instance that was current at that moment.
     */
    private ServiceApi apiService;
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object to other threads.
     */
    private static volatile HttpDataSourceImpl sInstance;

    private HttpDataSourceImpl(ServiceApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The argument is used only when the instance is first created; later calls return the
     * existing instance and ignore the ServiceApi they pass, so setServiceApi is the way to switch
     * it.
     */
    public static HttpDataSourceImpl getInstance(ServiceApi apiService) {
        if (sInstance == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (sInstance == null) {
                    sInstance = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return sInstance;
    }

    /**
     * The next getInstance call builds a new instance with whatever ServiceApi it receives, while
     * code that still holds the old reference keeps using it.
     */
    public static void destroyInstance() {
        sInstance = null;
    }

    public void setServiceApi(ServiceApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<ResultEntity<PrefixBean>> platformVerify(String projectNo) {
        // Emissions are shifted by 300 ms on the computation scheduler that delay uses by default,
        // and errors pass through undelayed; unlike the other calls there is no subscribeOn, so
        // the request runs on the subscribing thread.
        Observable<ResultEntity<PrefixBean>> result = apiService.platformVerify(projectNo).delay(300, TimeUnit.MILLISECONDS);
        return result;
    }

    @Override
    public Observable<ResultEntity<UserInfo>> userLogin(String account, String password, String platformUrl) {
        // subscribeOn moves the subscription, and so the request, to an io thread; results also
        // arrive there unless the caller adds observeOn.
        return apiService.userLogin(account, password, platformUrl)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<EarlyWarnBean>>> getEarlyWarnList(String platformUrl) {
        // platformUrl is not used here.
        return apiService.getEarlyWarnList()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<FieldBean>>> getFieldList() {
        return apiService.getFieldList()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<DeviceBean>>> getDeviceList(String fieldId, String categoryCode) {
        // The literal third argument is fixed for every call, so callers cannot change that
        // filter.
        return apiService.getDeviceList(fieldId, categoryCode, "私有")
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<ChongQingImageBean>>> getChongQingImageList(List<String> deviceIds, String startTime, String endTime) {
        // Covers the whole time range in one request: page index 1 with a page size of 10000. The
        // extra subscribeOn has no effect because the one nearer the source, in the paged
        // overload, takes effect.
        return getChongQingImageList(deviceIds, startTime, endTime, 1, 10000)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<ChongQingImageBean>>> getChongQingImageList(List<String> deviceIds, String startTime, String endTime, int currIndex, int pageSize) {
        return apiService.getChongQingImageList(deviceIds, startTime, endTime, currIndex, pageSize)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<PestTypeBean>>> getPestTypeList(String fieldId) {
        // The pest type filter comes from the TYPE_CQ enum item's key via EnumHelper; fieldId is
        // not used.
        String itemKey = EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_CQ).getItemKey();
        return apiService.getPestTypeList(itemKey)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntityMsg> addPestTypeInfo(String fieldId, PestTypeBean pestInfo) {
        // The user id is read from the Session when this method is called, not on subscription. It
        // is stored as text, so 42 becomes "42" in both addUser and editUser; a null pestInfo is
        // passed on unchanged.
        int userId = Session.getInstance().getUserId();
        if (pestInfo != null) {
            pestInfo.setAddUser(String.valueOf(userId));
            pestInfo.setEditUser(String.valueOf(userId));
        }
        return apiService.addPestTypeList(pestInfo)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntityMsg> updatePestTypeInfo(String fieldId, PestTypeBean pestInfo) {
        // Only editUser is stamped, so the addUser value already in the bean is kept.
        int userId = Session.getInstance().getUserId();
        if (pestInfo != null) {
            pestInfo.setEditUser(String.valueOf(userId));
        }
        return apiService.updatePestTypeList(pestInfo)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<ChongQingBean>> getImgChongQingInfo(String fieldId, int pestId) {
        // The int id goes out as text, for example 7 becomes "7"; fieldId is not used.
        return apiService.getImgChongQingInfo(String.valueOf(pestId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<OperateBean>> updateChongQingInfo(String platformUrl, ChongQingBean pestId) {
        // The whole ChongQingBean is sent even though the parameter is named pestId; platformUrl
        // is not used.
        return apiService.updateChongQingInfo(pestId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<WarnRecordBean>> getNowWarnRecord(String fieldId) {
        return apiService.getNowWarnRecord(fieldId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<WarnRecordBean>>> getWarnRecordList(String fieldId, String startTime, String endTime) {
        return apiService.getWarnRecordList(fieldId, startTime, endTime)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntityMsg> addWarnRecord(WarnRecordBean record) {
        return apiService.addWarnRecord(record)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<WarnSettingBean>>> getWarnSettingList() {
        // The setting type is always the fixed code "CQ".
        return apiService.getWarnSettingList("CQ")
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntityMsg> updateWarnSetting(WarnSettingBean setting) {
        // The API takes a list, so the single setting is sent as an immutable one-element list.
        return apiService.updateWarnSetting(Collections.singletonList(setting))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntityMsg> updateWarnRange(int gradeTwoBegin, int gradeTwoEnd, int gradeThreeBegin, int gradeThreeEnd) {
        // The four bounds are forwarded unchecked; nothing here enforces begin not exceeding end.
        return apiService.updateWarnRange(gradeTwoBegin, gradeTwoEnd, gradeThreeBegin, gradeThreeEnd)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<CurveBean>> getPestNumberList(String fieldId, List<String> deviceIds, List<String> pestTypeIds, String startTime, String endTime) {
        // Start and end are joined into one string, so "08:00" and "18:00" become "08:00 ~ 18:00";
        // a null bound is printed as "null".
        String time = String.format("%s ~ %s", startTime, endTime);
        return apiService.getPestNumberList(deviceIds, pestTypeIds, time)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<TrendBean>> getDeviceTrend(String fieldId, List<String> deviceIds, String pestTypeId, String startTime, String endTime) {
        // Same joined range format as getPestNumberList, with a single pest type instead of a
        // list.
        String time = String.format("%s ~ %s", startTime, endTime);
        return apiService.getDeviceTrend(deviceIds, pestTypeId, time)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<DeviceBean>>> getDeviceSensorList(int fieldId) {
        // Uses the same fixed filter literal as getDeviceList.
        return apiService.getDeviceSensorList(fieldId, "私有")
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<DeviceBean>>> getShangQingDeviceList() {
        return apiService.getShangQingDeviceList()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<ChartItemBean>>> getShangQingChartDataList(List<Integer> ids, String start, String end) {
        return apiService.getShangQingChartDataList(ids, start, end)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<CameraImgBean>>> getCameraImgList(String fieldId, int cameraId, String startTime, String endTime) {
        return apiService.getCameraImgList(fieldId, cameraId, startTime, endTime)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<ProjectInfo>> getProjectInfo(String projectId) {
        return apiService.getProjectInfo(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<TokenBean> getCameraToken(String account, String password) {
        return apiService.getCameraToken(account, password)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<EZDeviceInfo>> getEzvizCameraList(String token) {
        // Observable.create defers the blocking SDK calls until subscription, and subscribeOn puts
        // them on an io thread.
        return Observable.create(new ObservableOnSubscribe<List<EZDeviceInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EZDeviceInfo>> emitter) throws Exception {
                try {
                    // The access token is state on the shared SDK object, so whichever call last
                    // sets it decides the token used by the requests that follow.
                    BaseApplication.getOpenSDK().setAccessToken(token);

                    int pageIndex = 0;
                    // Pages start at index 0 and hold 500 devices each; with the 100-page cap
                    // below, one call gathers at most 50,000 devices.
                    int pageSize = 500;
                    List<EZDeviceInfo> deviceList;
                    List<EZDeviceInfo> result = new ArrayList<>();
                    // fetch page by page until an empty page, at most 100 pages
                    while (true) {
                        deviceList = BaseApplication.getOpenSDK().getDeviceList(pageIndex, pageSize);
                        // A null or empty page ends the loop, so an account with no devices still
                        // emits an empty list rather than an error.
                        if (deviceList == null || deviceList.size() <= 0) {
                            break;
                        }
                        result.addAll(deviceList);
                        pageIndex++;
                        // The check runs after the increment, so pages 0 through 99 are fetched
                        // and the loop then stops even if more remain.
                        if (pageIndex >= 100) {
                            break;
                        }
                    }
                    // The accumulated list is emitted once, as a single item, after all pages are
                    // read.
                    emitter.onNext(result);
                    emitter.onComplete();
                } catch (Exception e) {
                    // Any failure, including one on a later page, ends the stream with onError,
                    // and the pages already gathered are discarded without a retry.
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<EZDeviceInfo> getEzvizDeviceInfo(String token, String deviceSerial) {
        return Observable.create(new ObservableOnSubscribe<EZDeviceInfo>() {
            @Override
            public void subscribe(ObservableEmitter<EZDeviceInfo> emitter) throws Exception {
                try {
                    BaseApplication.getOpenSDK().setAccessToken(token);

                    // A single blocking lookup by serial, after the token is set the same way as
                    // in getEzvizCameraList.
                    EZDeviceInfo info = BaseApplication.getOpenSDK().getDeviceInfo(deviceSerial);
                    emitter.onNext(info);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public EZPlayer getCreatePlayer(String token, String deviceSerial, int cameraNo) {
        // Runs at once on the caller's thread with no Observable, so it should not be called where
        // blocking matters; it also resets the shared SDK token.
        BaseApplication.getOpenSDK().setAccessToken(token);
        EZPlayer player = BaseApplication.getOpenSDK().createPlayer(deviceSerial, cameraNo);
        return player;
    }

    @Override
    public Observable<ResultEntity<CaptureBean>> getCameraCaptureSetting(String platformUrl, int cameraId) {
        // Unlike several other methods, platformUrl is forwarded to the API here.
        return apiService.getCameraCaptureSetting(platformUrl, cameraId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntityMsg> setCameraCaptureSetting(CaptureBean bean) {
        return apiService.setCameraCaptureSetting(bean)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<Integer>> addWarnInfoReceive(WarnInfoReceiveBean infoReceive) {
        // The response payload is an Integer wrapped in ResultEntity.
        return apiService.addWarnInfoReceive(infoReceive)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntityMsg> deleteWarnInfoReceive(int id) {
        return apiService.deleteWarnInfoReceive(id)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntityMsg> updateWarnInfoReceive(WarnInfoReceiveBean infoReceive) {
        // Like updateWarnSetting, the single bean is wrapped in a one-element list because the API
        // expects a list.
        return apiService.updateWarnInfoReceive(Collections.singletonList(infoReceive))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<WarnInfoReceiveBean>>> getWarnInfoReceiveList() {
        return apiService.getWarnInfoReceiveList()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<WeatherBean>> getWeatherInfo(String projectId) {
        return apiService.getWeatherInfo(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<WeatherHourlyBean>>> getWeatherHourlyList(String projectId) {
        return apiService.getWeatherHourlyList(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<WeatherAlarmBean>> getWeatherAlarmList(String projectId) {
        return apiService.getWeatherAlarmList(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultEntity<List<WeatherFutureBean>>> getWeather15DayList(String projectId) {
        return apiService.getWeather15DayList(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<VersionBean> getLatestVersion(String projectNo, String platform, String versionCode) {
        // Forwarded to the API's getVersion, and the response is not wrapped in ResultEntity.
        return apiService.getVersion(projectNo, platform, versionCode)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<File> downloadFile(String url, String path, ProgressResponseListener listener) {
        LogUtil.i("downloadFile url:" + url + " path:" + path + " progressListener:" + listener);
        // A new ServiceApi is built for each download and given the listener, so progress goes to
        // that listener; the shared apiService is not used.
        ServiceApi serviceApi = ServiceClient.getInstance().provideServiceApi(ServiceApi.class, listener);
        // There is no subscribeOn here, so the caller must choose the thread the download runs on.
        return serviceApi.downloadFile(url, path);
    }

    @Override
    public Observable<ResultEntityMsg> updatePassword(String platformUrl, int userId, String oldPassword, String newPassword) {
        // Old and new passwords are forwarded unchanged along with the user id and platform URL.
        return apiService.updatePassword(platformUrl, userId, oldPassword, newPassword)
                .subscribeOn(Schedulers.io());
    }

}
