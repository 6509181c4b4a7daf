/*
 * Declares the network operations the app relies on: platform verification and login, warning
 * settings, receivers and records, pest types and counts, device and sensor lists, camera images
 * and capture settings, weather, version checks and file download, plus calls into the Ezviz
 * camera SDK. Most server calls return an RxJava Observable of ResultEntity carrying a typed
 * payload, or of ResultEntityMsg where only a status message comes back. Some methods take an
 * access token argument and others take none, so whether a caller passes one depends on the
 * method.
 */
package com.galrerel.foursituation.model.data.source;

import com.cm.retrofit2.converter.file.body.ProgressResponseListener;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.PrefixBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.TokenBean;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.ixvitix.farmerlookup.library.model.bean.VersionBean;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.result.ResultEntityMsg;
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
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface HttpDataSource {
    /**
     * Takes only a company id and yields a PrefixBean; userLogin also takes the company id
     * alongside the credentials.
     */
    Observable<ResultEntity<PrefixBean>> platformVerify(String companyId);

    /**
     * Yields the token bean directly rather than wrapped in ResultEntity, unlike the app server
     * calls.
     */
    Observable<TokenBean> getCameraToken(String account, String cameraPass);

    Observable<List<EZDeviceInfo>> getEzvizCameraList(String token);

    /**
     * Unlike its neighbours this is synchronous: it returns an EZPlayer for one device channel at
     * once instead of an Observable.
     */
    EZPlayer getCreatePlayer(String accessToken, String deviceSerial, int channelNo);

    Observable<EZDeviceInfo> getEzvizDeviceInfo(String accessToken, String deviceSerial);

    Observable<ResultEntity<UserInfo>> userLogin(String nickname, String password, String companyId);

    Observable<ResultEntity<List<FieldBean>>> getFieldList();

    /**
     * Needs both the access token and the user id; CacheDataSourceImpl.getUid gives -1 when no
     * user is cached.
     */
    Observable<ResultEntityMsg> updatePassword(String accessToken, int uid, String oldPwd, String newPwd);

    Observable<ResultEntity<List<WarnSettingBean>>> getWarnSettingList();

    Observable<ResultEntity<List<WarnInfoReceiveBean>>> getWarnInfoReceiveList();

    /**
     * Adding a receiver returns an Integer payload, whereas the update and delete calls below
     * return only a message.
     */
    Observable<ResultEntity<Integer>> addWarnInfoReceive(WarnInfoReceiveBean bean);

    Observable<ResultEntityMsg> updateWarnInfoReceive(WarnInfoReceiveBean bean);

    Observable<ResultEntityMsg> deleteWarnInfoReceive(int id);

    Observable<ResultEntityMsg> updateWarnSetting(WarnSettingBean bean);

    Observable<ResultEntityMsg> updateWarnRange(int areaId, int item, int min, int min_lock);

    Observable<ResultEntity<List<DeviceBean>>> getDeviceSensorList(int areaId);

    Observable<ResultEntity<List<PestTypeBean>>> getPestTypeList(String accessToken);

    Observable<ResultEntityMsg> addPestTypeInfo(String accessToken, PestTypeBean bean);

    Observable<ResultEntityMsg> updatePestTypeInfo(String accessToken, PestTypeBean bean);

    Observable<ResultEntity<ProjectInfo>> getProjectInfo(String accessToken);

    Observable<ResultEntity<List<DeviceBean>>> getDeviceList(String accessToken, String deviceType);

    Observable<ResultEntity<WarnRecordBean>> getNowWarnRecord(String accessToken);

    Observable<ResultEntity<List<EarlyWarnBean>>> getEarlyWarnList(String accessToken);

    /**
     * The since and until bounds are plain strings; this interface fixes no date format.
     */
    Observable<ResultEntity<List<WarnRecordBean>>> getWarnRecordList(String accessToken, String since, String until);

    /**
     * Filters by two id lists at once, pest ids and sensor ids, within the since/until range, and
     * yields a single CurveBean.
     */
    Observable<ResultEntity<CurveBean>> getPestNumberList(String accessToken, List<String> pestIds, List<String> sensorIds, String since, String until);

    Observable<ResultEntity<List<ChongQingImageBean>>> getChongQingImageList(List<String> boxIDList, String since, String until);

    /**
     * Paged overload of the call above: the same device-id list and time range, plus a page number
     * and page size.
     */
    Observable<ResultEntity<List<ChongQingImageBean>>> getChongQingImageList(List<String> boxIDList, String since, String until, int pageNo, int pageSize);

    Observable<ResultEntity<ChongQingBean>> getImgChongQingInfo(String deviceNo, int imgID);

    Observable<ResultEntity<TrendBean>> getDeviceTrend(String deviceSerial, List<String> ids, String key, String since, String until);

    Observable<ResultEntity<List<CameraImgBean>>> getCameraImgList(String deviceSerial, int channelNo, String startTime, String endTime);

    Observable<ResultEntity<CaptureBean>> getCameraCaptureSetting(String deviceSerial, int channelNo);

    /**
     * Reading takes serial and channel, but writing takes only the CaptureBean, so the bean must
     * carry whatever identifies the camera.
     */
    Observable<ResultEntityMsg> setCameraCaptureSetting(CaptureBean captureBean);

    Observable<ResultEntity<WeatherBean>> getWeatherInfo(String monitorSerial);

    Observable<ResultEntity<List<WeatherHourlyBean>>> getWeatherHourlyList(String monitorSerial);

    Observable<ResultEntity<List<WeatherFutureBean>>> getWeather15DayList(String monitorSerial);

    Observable<ResultEntity<WeatherAlarmBean>> getWeatherAlarmList(String monitorSerial);

    Observable<ResultEntityMsg> addWarnRecord(WarnRecordBean warnRecordBean);

    Observable<ResultEntity<OperateBean>> updateChongQingInfo(String id, ChongQingBean bean);

    /**
     * Device ids here are Integers, whereas the ChongQing image calls take them as Strings.
     */
    Observable<ResultEntity<List<ChartItemBean>>> getShangQingChartDataList(List<Integer> boxIDList, String since, String until);

    Observable<ResultEntity<List<DeviceBean>>> getShangQingDeviceList();

    /**
     * Yields a File, with download progress reported through the given listener.
     */
    Observable<File> downloadFile(String path, String localPath, ProgressResponseListener listener);

    /**
     * Returns VersionBean directly, not inside ResultEntity; channel, package and current version
     * are all passed as strings.
     */
    Observable<VersionBean> getLatestVersion(String appChannel, String appPkg, String appVersion);
}
