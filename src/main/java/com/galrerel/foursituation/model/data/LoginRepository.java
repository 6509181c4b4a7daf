/*
 * Shared repository that callers use for login, device, pest, warning, weather, camera and version
 * data. Most methods forward unchanged to one of three injected sources. Remote requests, which
 * mostly return RxJava Observables, go to the HttpDataSource. Saved host, company id, username,
 * password and guide or privacy versions go to the LocalDataSource. User info, host, camera token
 * and players go to the CacheDataSource. The few methods that compute their own result turn cache
 * size, version name and a warning level into display text, icons and colours. getInstance creates
 * one instance and reuses it, so the sources given on the first call serve every later caller.
 */
package com.galrerel.foursituation.model.data;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.cm.retrofit2.converter.file.body.ProgressResponseListener;
import com.ixvitix.farmerlookup.library.model.bean.AreaImage;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.PrefixBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.TokenBean;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.ixvitix.farmerlookup.library.model.bean.VersionBean;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.result.ResultEntityMsg;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.utils.CacheUtil;
import com.galrerel.android.base.lib.utils.ConfigUtil;
import com.galrerel.android.base.lib.utils.FileSizeUtil;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.enums.WarnLevelEnum;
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
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.source.CacheDataSource;
import com.galrerel.foursituation.model.data.source.HttpDataSource;
import com.galrerel.foursituation.model.data.source.LocalDataSource;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;

public class LoginRepository extends BaseModel implements HttpDataSource, LocalDataSource, CacheDataSource {

    /**
     * Written once inside the synchronized block and read without a lock; volatile ensures that a
     * thread which sees it non-null also sees the fully constructed repository.
     */
    private volatile static LoginRepository sInstance = null;

    /**
     * Backs every remote call plus getCreatePlayer; like the other two sources, it is fixed at
     * construction.
     */
    private final HttpDataSource mHttpDataSource;

    /**
     * Source for saved values: privacy-policy and guide versions, host, project thumbnails,
     * company id, username and password.
     */
    private final LocalDataSource mLocalDataSource;

    /**
     * Source for cached user info, host, username, uid, version code, password encryption, and the
     * camera token and player slots.
     */
    private final CacheDataSource mCacheDataSource;

    /**
     * Private, so instances come only from getInstance.
     */
    private LoginRepository(@NonNull HttpDataSource httpDataSource,
                            @NonNull LocalDataSource localDataSource,
                            @NonNull CacheDataSource cacheDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
        this.mCacheDataSource = cacheDataSource;
    }

    /**
     * 获取数据源仓库实例
     */
    public static LoginRepository getInstance(HttpDataSource httpDataSource,
                                       LocalDataSource localDataSource,
                                       CacheDataSource cacheDataSource) {

        // Double-checked locking: the unlocked check skips the monitor once the instance exists,
        // and the second check inside the lock stops two threads that both saw null from each
        // building one. After the first success the three arguments are ignored, so passing
        // different sources later has no effect; null arguments are not rejected here despite the
        // @NonNull marks.
        if (sInstance == null) {
            synchronized (LoginRepository.class) {
                if (sInstance == null) {
                    sInstance = new LoginRepository(httpDataSource, localDataSource, cacheDataSource);
                }
            }
        }

        return sInstance;
    }

    /**
     * Each override from here on forwards its arguments unchanged to the matching source method
     * and returns that result as is, so scheduling, errors and retries of the Observable are
     * decided by the source, not by this class.
     */
    @Override
    public Observable<ResultEntity<PrefixBean>> platformVerify(String prefix) {
        return mHttpDataSource.platformVerify(prefix);
    }

    /**
     * Login returns the UserInfo inside a ResultEntity; storing it through cacheUserInfo is a
     * separate call that this method does not make.
     */
    @Override
    public Observable<ResultEntity<UserInfo>> userLogin(String companyId, String userId, String password) {
        return mHttpDataSource.userLogin(companyId, userId, password);
    }

    @Override
    public Observable<ResultEntity<List<EarlyWarnBean>>> getEarlyWarnList(String projectId) {
        return mHttpDataSource.getEarlyWarnList(projectId);
    }

    @Override
    public Observable<ResultEntity<List<FieldBean>>> getFieldList() {
        return mHttpDataSource.getFieldList();
    }

    @Override
    public Observable<ResultEntity<List<DeviceBean>>> getDeviceList(String projectId, String deviceType) {
        return mHttpDataSource.getDeviceList(projectId, deviceType);
    }

    /**
     * Two overloads: this one sends no paging values, and the next adds int page and pagesize;
     * both go to the same-named HttpDataSource methods.
     */
    @Override
    public Observable<ResultEntity<List<ChongQingImageBean>>> getChongQingImageList(List<String> list, String collectId, String projectId) {
        return mHttpDataSource.getChongQingImageList(list, collectId, projectId);
    }

    @Override
    public Observable<ResultEntity<List<ChongQingImageBean>>> getChongQingImageList(List<String> list, String collectId, String projectId, int page, int pagesize) {
        return mHttpDataSource.getChongQingImageList(list, collectId, projectId, page, pagesize);
    }

    @Override
    public Observable<ResultEntity<List<PestTypeBean>>> getPestTypeList(String projectId) {
        return mHttpDataSource.getPestTypeList(projectId);
    }

    @Override
    public Observable<ResultEntityMsg> addPestTypeInfo(String projectId, PestTypeBean pestTypeBean) {
        return mHttpDataSource.addPestTypeInfo(projectId, pestTypeBean);
    }

    @Override
    public Observable<ResultEntityMsg> updatePestTypeInfo(String projectId, PestTypeBean pestTypeBean) {
        return mHttpDataSource.updatePestTypeInfo(projectId, pestTypeBean);
    }

    /**
     * Project id is an int here, as in updateWarnRange, getDeviceSensorList and getCameraImgList,
     * but a String in most other calls, so callers must convert to the type each method expects.
     */
    @Override
    public Observable<ResultEntity<ChongQingBean>> getImgChongQingInfo(String imgName, int projectId) {
        return mHttpDataSource.getImgChongQingInfo(imgName, projectId);
    }

    @Override
    public Observable<ResultEntity<OperateBean>> updateChongQingInfo(String imgName, ChongQingBean chongQingBean) {
        return mHttpDataSource.updateChongQingInfo(imgName, chongQingBean);
    }

    @Override
    public Observable<ResultEntity<WarnRecordBean>> getNowWarnRecord(String projectId) {
        return mHttpDataSource.getNowWarnRecord(projectId);
    }

    @Override
    public Observable<ResultEntity<List<WarnRecordBean>>> getWarnRecordList(String startTime, String endTime, String projectId) {
        return mHttpDataSource.getWarnRecordList(startTime, endTime, projectId);
    }

    @Override
    public Observable<ResultEntityMsg> addWarnRecord(WarnRecordBean warnRecordBean) {
        return mHttpDataSource.addWarnRecord(warnRecordBean);
    }

    @Override
    public Observable<ResultEntity<List<WarnSettingBean>>> getWarnSettingList() {
        return mHttpDataSource.getWarnSettingList();
    }

    @Override
    public Observable<ResultEntityMsg> updateWarnSetting(WarnSettingBean warnSettingBean) {
        return mHttpDataSource.updateWarnSetting(warnSettingBean);
    }

    /**
     * All four ids and bounds are passed through untouched; this class does not check that minNum
     * is not above maxNum.
     */
    @Override
    public Observable<ResultEntityMsg> updateWarnRange(int projectId, int warnId, int minNum, int maxNum) {
        return mHttpDataSource.updateWarnRange(projectId, warnId, minNum, maxNum);
    }

    @Override
    public Observable<ResultEntity<CurveBean>> getPestNumberList(String pestId, List<String> imgNames, List<String> time, String start, String end) {
        return mHttpDataSource.getPestNumberList(pestId, imgNames, time, start, end);
    }

    /**
     * Paging values travel as strings here, unlike the int page and pagesize of
     * getChongQingImageList.
     */
    @Override
    public Observable<ResultEntity<TrendBean>> getDeviceTrend(String projectId, List<String> deviceIds, String pageNow, String pageSize, String startTime) {
        return mHttpDataSource.getDeviceTrend(projectId, deviceIds, pageNow, pageSize, startTime);
    }

    @Override
    public Observable<ResultEntity<List<DeviceBean>>> getDeviceSensorList(int projectId) {
        return mHttpDataSource.getDeviceSensorList(projectId);
    }

    @Override
    public Observable<ResultEntity<List<DeviceBean>>> getShangQingDeviceList() {
        return mHttpDataSource.getShangQingDeviceList();
    }

    /**
     * Device ids are Integers here, while getDeviceTrend takes them as Strings.
     */
    @Override
    public Observable<ResultEntity<List<ChartItemBean>>> getShangQingChartDataList(List<Integer> deviceIds, String startTime, String endTime) {
        return mHttpDataSource.getShangQingChartDataList(deviceIds, startTime, endTime);
    }

    @Override
    public Observable<ResultEntity<List<CameraImgBean>>> getCameraImgList(String startTime, int projectId, String collectId, String imgName) {
        return mHttpDataSource.getCameraImgList(startTime, projectId, collectId, imgName);
    }

    @Override
    public Observable<ResultEntity<ProjectInfo>> getProjectInfo(String projectId) {
        return mHttpDataSource.getProjectInfo(projectId);
    }

    /**
     * The camera calls take the endpoint url from the caller and return the plain response types,
     * not wrapped in ResultEntity.
     */
    @Override
    public Observable<TokenBean> getCameraToken(String url, String token) {
        return mHttpDataSource.getCameraToken(url, token);
    }

    @Override
    public Observable<List<EZDeviceInfo>> getEzvizCameraList(String url) {
        return mHttpDataSource.getEzvizCameraList(url);
    }

    @Override
    public Observable<EZDeviceInfo> getEzvizDeviceInfo(String url, String deviceSerial) {
        return mHttpDataSource.getEzvizDeviceInfo(url, deviceSerial);
    }

    /**
     * Convenience overload that is not part of HttpDataSource: it fills the three arguments with
     * the fixed values "code" and "SQ" plus the current language setting from ConfigUtil, then
     * calls the three-argument form below.
     */
    public Observable<VersionBean> getLatestVersion() {
        return getLatestVersion("code", "SQ", ConfigUtil.getLanguageEnv());
    }

    @Override
    public Observable<VersionBean> getLatestVersion(String s1, String s2, String s3) {
        return mHttpDataSource.getLatestVersion(s1, s2, s3);
    }

    /**
     * The progress listener is handed to the HTTP source, and the returned Observable emits the
     * downloaded File.
     */
    @Override
    public Observable<File> downloadFile(String fileUrl, String destFileDir, ProgressResponseListener progressResponseListener) {
        return mHttpDataSource.downloadFile(fileUrl, destFileDir, progressResponseListener);
    }

    @Override
    public Observable<ResultEntityMsg> updatePassword(String id, int type, String oldPassword, String newPassword) {
        return mHttpDataSource.updatePassword(id, type, oldPassword, newPassword);
    }

    /**
     * The privacy-policy and guide values are int version numbers kept by the LocalDataSource; the
     * setters overwrite them.
     */
    @Override
    public int getAgreePrivacyPolicy() {
        return mLocalDataSource.getAgreePrivacyPolicy();
    }

    @Override
    public void setAgreePrivacyPolicy(int version) {
        mLocalDataSource.setAgreePrivacyPolicy(version);
    }

    @Override
    public int getGuideVersionCode() {
        return mLocalDataSource.getGuideVersionCode();
    }

    @Override
    public void setGuideVersionCode(int versionCode) {
        mLocalDataSource.setGuideVersionCode(versionCode);
    }

    /**
     * Host handling is split: getLocalHost and saveHost use the LocalDataSource, while cacheHost
     * and getCacheHost use the CacheDataSource, so writing one does not update the other through
     * this class.
     */
    @Override
    public String getLocalHost() {
        return mLocalDataSource.getLocalHost();
    }

    @Override
    public void cacheHost(String host) {
        mCacheDataSource.cacheHost(host);
    }

    /**
     * Encryption is delegated entirely to the CacheDataSource; this class never handles the
     * algorithm.
     */
    @Override
    public String getEncryptPassword(String rawPassword) {
        return mCacheDataSource.getEncryptPassword(rawPassword);
    }

    @Override
    public void saveHost(String host) {
        mLocalDataSource.saveHost(host);
    }

    @Override
    public List<AreaImage> getProjectThumbnail() {
        return mLocalDataSource.getProjectThumbnail();
    }

    @Override
    public void saveProjectThumbnail(List<AreaImage> areaImgageList) {
        mLocalDataSource.saveProjectThumbnail(areaImgageList);
    }

    @Override
    public void saveCompanyId(String companyId) {
        mLocalDataSource.saveCompanyId(companyId);
    }

    @Override
    public void saveUsername(String username) {
        mLocalDataSource.saveUsername(username);
    }

    /**
     * Stores whatever string is given; getPassword later reads it back from the same
     * LocalDataSource.
     */
    @Override
    public void savePassword(String password) {
        mLocalDataSource.savePassword(password);
    }

    @Override
    public String getCompanyId() {
        return mLocalDataSource.getCompanyId();
    }

    @Override
    public String getLocalUsername() {
        return mLocalDataSource.getLocalUsername();
    }

    /**
     * Token getter and setter both use the CacheDataSource, and getCreatePlayer takes the token as
     * an argument instead of reading it from here.
     */
    @Override
    public String getEzvizCameraToken() {
        return mCacheDataSource.getEzvizCameraToken();
    }

    @Override
    public void setEzvizCameraToken(String ezvizCameraToken) {
        mCacheDataSource.setEzvizCameraToken(ezvizCameraToken);
    }

    /**
     * Players are kept per camera code, and the overloads with an int index pass a channel index
     * as well; the one-key and indexed forms map to different CacheDataSource methods.
     */
    @Override
    public EZPlayer getEzvizPlayer(String cameraCode) {
        return mCacheDataSource.getEzvizPlayer(cameraCode);
    }

    @Override
    public void setEzvizPlayer(String cameraCode, EZPlayer ezPlayer) {
        mCacheDataSource.setEzvizPlayer(cameraCode, ezPlayer);
    }

    @Override
    public EZPlayer getEzvizPlayer(String cameraCode, int index) {
        return mCacheDataSource.getEzvizPlayer(cameraCode, index);
    }

    @Override
    public void setEzvizPlayer(String cameraCode, int index, EZPlayer ezPlayer) {
        mCacheDataSource.setEzvizPlayer(cameraCode, index, ezPlayer);
    }

    /**
     * Unlike the player getters above, creating a player goes to the HttpDataSource and returns
     * the EZPlayer directly rather than an Observable. It is not stored in the cache here, so
     * callers that want to reuse it must pass it to setEzvizPlayer.
     */
    @Override
    public EZPlayer getCreatePlayer(String ezvizCameraToken, String cameraCode, int channelIndex) {
        return mHttpDataSource.getCreatePlayer(ezvizCameraToken, cameraCode, channelIndex);
    }

    @Override
    public Observable<ResultEntity<CaptureBean>> getCameraCaptureSetting(String cameraId, int projectId) {
        return mHttpDataSource.getCameraCaptureSetting(cameraId, projectId);
    }

    @Override
    public Observable<ResultEntityMsg> setCameraCaptureSetting(CaptureBean captureBean) {
        return mHttpDataSource.setCameraCaptureSetting(captureBean);
    }

    /**
     * Adding returns an Integer result, while update and delete return only a message.
     */
    @Override
    public Observable<ResultEntity<Integer>> addWarnInfoReceive(WarnInfoReceiveBean bean) {
        return mHttpDataSource.addWarnInfoReceive(bean);
    }

    @Override
    public Observable<ResultEntityMsg> deleteWarnInfoReceive(int id) {
        return mHttpDataSource.deleteWarnInfoReceive(id);
    }

    @Override
    public Observable<ResultEntityMsg> updateWarnInfoReceive(WarnInfoReceiveBean bean) {
        return mHttpDataSource.updateWarnInfoReceive(bean);
    }

    @Override
    public Observable<ResultEntity<List<WarnInfoReceiveBean>>> getWarnInfoReceiveList() {
        return mHttpDataSource.getWarnInfoReceiveList();
    }

    @Override
    public Observable<ResultEntity<WeatherBean>> getWeatherInfo(String projectId) {
        return mHttpDataSource.getWeatherInfo(projectId);
    }

    @Override
    public Observable<ResultEntity<List<WeatherHourlyBean>>> getWeatherHourlyList(String projectId) {
        return mHttpDataSource.getWeatherHourlyList(projectId);
    }

    @Override
    public Observable<ResultEntity<WeatherAlarmBean>> getWeatherAlarmList(String projectId) {
        return mHttpDataSource.getWeatherAlarmList(projectId);
    }

    @Override
    public Observable<ResultEntity<List<WeatherFutureBean>>> getWeather15DayList(String projectId) {
        return mHttpDataSource.getWeather15DayList(projectId);
    }

    @Override
    public String getPassword() {
        return mLocalDataSource.getPassword();
    }

    /**
     * Reads the version name straight from ConfigUtil, while getVersionCode below goes through the
     * CacheDataSource.
     */
    public String getVersion() {
        return ConfigUtil.getVersionName();
    }

    @Override
    public void cacheUserInfo(UserInfo user) {
        mCacheDataSource.cacheUserInfo(user);
    }

    @Override
    public UserInfo getUserInfo() {
        return mCacheDataSource.getUserInfo();
    }

    @Override
    public String getCacheHost() {
        return mCacheDataSource.getCacheHost();
    }

    @Override
    public String getCacheUsername() {
        return mCacheDataSource.getCacheUsername();
    }

    @Override
    public int getUid() {
        return mCacheDataSource.getUid();
    }

    @Override
    public int getVersionCode() {
        return mCacheDataSource.getVersionCode();
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize() {
        // CacheUtil reports the total cache size as a number, and FileSizeUtil.sizeNum2String
        // turns it into display text.
        return FileSizeUtil.sizeNum2String(CacheUtil.getTotalCacheSize());
    }

    /**
     * 获取版本号文本内容
     */
    public String getVersionText() {
        // Prefixes the version name with a lowercase v, so a version name of 2.1.0 becomes v2.1.0;
        // getVersion returns the same name without the prefix.
        return "v" + ConfigUtil.getVersionName();
    }

    /**
     * 根据预警等级获取对应实时预警小喇叭的图标
     */
    public int getRealtimeWarningImage(WarnLevelEnum level) {
        // A null level and any level not listed both fall back to the blue icon, so this always
        // returns a mipmap resource id.
        if (level == null) {
            return R.mipmap.sq_ic_real_time_warning_blue;
        } else {
            switch (level) {
                case LEVEL_BLUE:
                    return R.mipmap.sq_ic_real_time_warning_blue;
                case LEVEL_YELLOW:
                    return R.mipmap.sq_ic_real_time_warning_yellow;
                case LEVEL_ORANGE:
                    return R.mipmap.sq_ic_real_time_warning_orange;
                case LEVEL_RED:
                    return R.mipmap.sq_ic_real_time_warning_red;
                default:
                    return R.mipmap.sq_ic_real_time_warning_blue;
            }
        }
    }

    /**
     * 根据预警等级获取对应实时预警小喇叭的文本颜色
     */
    public int getRealtimeWarningColor(WarnLevelEnum level) {
        // Unlike getRealtimeWarningImage, this returns a resolved colour value, not a resource id.
        // For a non-null level, the EnumItem value of that level is passed to
        // ContextCompat.getColor as a colour resource id, so it must name one, or the resource
        // lookup throws Resources.NotFoundException.
        if (level == null) {
            // Black, looked up like every other branch: callers set the value as a text colour.
            return ContextCompat.getColor(BaseApplication.getContext(), android.R.color.black);
        } else {
            EnumItem enumItem = EnumHelper.getEnumItem(level);
            return ContextCompat.getColor(BaseApplication.getContext(), enumItem.getItemValue());
        }
    }

    /**
     * 根据预警等级获取对应实时预警的备注
     */
    public String getRealtimeWarningRemark(WarnLevelEnum level) {
        // A null level returns null rather than an empty string, so callers that set text must
        // handle null; other levels return the remark stored on their EnumItem.
        if (level == null) {
            return null;
        }
        return EnumHelper.getEnumItem(level).getItemRemark();
    }

}
