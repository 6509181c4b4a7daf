/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that emits
 * the parsed response once subscribed. Most calls are POSTs that send their arguments as query
 * parameters; a few send a bean or a list as the request body. Absolute URLs go to a fixed
 * platform host. Paths with a leading "/" resolve against the root of the Retrofit base URL's
 * host, "Video/LoadVideoData" resolves relative to the base URL's path, and the login and password
 * calls take the host as a path argument. Every method sends the "user-behavior: true" header.
 */
package com.galrerel.foursituation.model.server;

import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.MonitorBean;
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

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The interface Service api.
 *
 */
public interface ServiceApi {

    /**
     * Gets weather info.
     *
     * @param cityCode the city code
     * @return the weather info
     */
    @POST("http://platform.example/Weather/GetWeatherNow")
    @Headers("user-behavior: true")
    Observable<ResultEntity<WeatherBean>> getWeatherInfo(@Query("CityCode") String cityCode);

    /**
     * 获取最近24H气象分析
     * @param cityCode
     * @return
     */
    @POST("http://platform.example/Weather/GetWeatherHourly")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<WeatherHourlyBean>>> getWeatherHourlyList(@Query("CityCode") String cityCode);

    /**
     * 获取最近15天气象预测
     * @param cityCode
     * @return
     */
    @POST("http://platform.example/Weather/GetWeather15D")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<WeatherFutureBean>>> getWeather15DayList(@Query("CityCode") String cityCode);

    /**
     * Unlike the hourly and 15-day calls, the result wraps a single WeatherAlarmBean rather than a
     * list, even though the method name says List.
     */
    @POST("http://platform.example/Weather/GetWeatherAlarm")
    @Headers("user-behavior: true")
    Observable<ResultEntity<WeatherAlarmBean>> getWeatherAlarmList(@Query("CityCode") String cityCode);

    /**
     * Gets camera token.
     *
     * @param appKey    the app key
     * @param appSecret the app Secret
     * @return the camera token
     */
    @POST("http://platform.example/Project/GetToken")
    @Headers("user-behavior: true")
    Observable<TokenBean> getCameraToken(@Query("appKey") String appKey,
                                         @Query("appSecret") String appSecret);

    /**
     * Gets NTT camera list.
     *
     * @param userId the user id
     * @return the NTT camera list
     */
    @POST("Video/LoadVideoData")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<MonitorBean>>> getCameraList(@Query("User_ID") int userId);

    /**
     * Gets img chong qing info.
     *
     * @param id the id
     * @return the img chong qing info
     */
    @POST("/CQCheck/GetCQCheck")
    @Headers("user-behavior: true")
    Observable<ResultEntity<ChongQingBean>> getImgChongQingInfo(@Query("id") String id);

    /**
     * Update chong qing info.
     *
     * @param bean the bean
     * @return the operate bean
     */
    @POST("/CQCheck/UpdateCQCheck")
    @Headers("user-behavior: true")
    Observable<ResultEntity<OperateBean>> updateChongQingInfo(@Body ChongQingBean bean);

    /**
     * Gets NTT camera img list.
     *
     * @param camKey   the cam key
     * @param camChan  the cam chan
     * @param start    the start
     * @param end      the end
     * @return the NTT camera img list
     */
    @POST("http://platform.example/NTT_Capture/GetCaptureList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<CameraImgBean>>> getCameraImgList(
            @Query("CP_CamKey") String camKey,
            @Query("CP_CamChan") int camChan,
            @Query("Start_Date") String start,
            @Query("End_Date") String end);

    /**
     * Retrofit repeats a List query parameter once per element, so keys ["a","b"] become
     * CI_Key=a&CI_Key=b, and an empty list sends no CI_Key at all. The date strings go out
     * unchanged, since no format is checked here. currentPage and itemsPerPage carry the paging
     * position and size.
     */
    @POST("/CQCheck/GetCQImageList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<ChongQingImageBean>>> getChongQingImageList(
            @Query("CI_Key") List<String> ikKey,
            @Query("Start_Date") String start,
            @Query("End_Date") String end,
            @Query("currentPage") int pageNum,
            @Query("itemsPerPage") int pageSize);

    /**
     * 获取图片档案列表
     */
    @POST("/CQList/GetCQListList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<PestTypeBean>>> getPestTypeList(@Query("CD_Module") String cqType);

    /**
     * 新增图片档案
     */
    @POST("/CQList/AddCQList")
    @Headers("user-behavior: true")
    Observable<ResultEntityMsg> addPestTypeList(@Body PestTypeBean bean);


    /**
     * 修改图片档案
     */
    @POST("/CQList/UpdateCQList")
    @Headers("user-behavior: true")
    Observable<ResultEntityMsg> updatePestTypeList(@Body PestTypeBean bean);

    /**
     * Gets camera capture setting.
     *
     * @return the camera capture setting
     */
    @POST("http://platform.example/CaptureSetting/GetCaptureMode_JsonP")
    @Headers({"user-behavior: true"})
    Observable<ResultEntity<CaptureBean>> getCameraCaptureSetting(
            @Query("CamKey") String camKey,
            @Query("CamChan") int camChan);

    /**
     * Pairs with getCameraCaptureSetting on the same host, but it sends the whole CaptureBean as
     * the body instead of a key and channel in the query. The result carries only a message, not
     * an updated bean.
     */
    @POST("http://platform.example/CaptureSetting/SaveCaptureSet_JsonP")
    @Headers({"user-behavior: true"})
    Observable<ResultEntityMsg> setCameraCaptureSetting(@Body CaptureBean bean);

    /**
     * Gets shang qing chart data list.
     *
     * @param ikKey   the id list
     * @param start   the start
     * @param end     the end
     * @return the shang qing chart data list
     */
    @POST("/IOT_Data/GetIDList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<ChartItemBean>>> getShangQingChartDataList(
            @Query("IDList") List<Integer> ikKey,
            @Query("Start_Date") String start,
            @Query("End_Date") String end);

    /********
     * 查询地块列表
     * @return
     */
    @POST("/Equipment/GetFieldList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<FieldBean>>> getFieldList();

    /********
     * 查询设备列表
     * @param ieBrand IE_Brand设备品牌
     * @param ieType  IE_Type设备类型
     * @param ieOwner IE_Owner设备归属
     * @return
     */
    @POST("/Equipment/GetEquipmentInfoList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<DeviceBean>>> getDeviceList(
            @Query("IE_Brand") String ieBrand,
            @Query("IE_Type") String ieType,
            @Query("IE_Owner") String ieOwner);

    /**
     * 子设备接口：获取传感器列表
     */
    @POST("/Equipment/GetEquipmentInfoList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<DeviceBean>>> getDeviceSensorList(@Query("IE_Parent") int parent, @Query("IE_Owner") String owner);

    /**
     * 墒情接口：获取墒情设备列表（气象站、土壤温湿度传感器由调用方按地块和类型筛选）
     */
    @POST("/Equipment/GetShangQingEquipmentList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<DeviceBean>>> getShangQingDeviceList();

    /**
     * Takes one CKD_Name string, while the CI_Key list expands into repeated query parameters. The
     * Range string is passed through unchanged, and the result is a single TrendBean.
     */
    @POST("/CQAppDetail/GetEquipmentTrend")
    @Headers("user-behavior: true")
    Observable<ResultEntity<TrendBean>> getDeviceTrend(@Query("CI_Key") List<String> key,
                                                       @Query("CKD_Name") String title,
                                                       @Query("Range") String range);

    /**
     * Differs from getDeviceTrend in taking a list of names, so each name becomes its own CKD_Name
     * parameter alongside the repeated CI_Key values. The result is a CurveBean.
     */
    @POST("/CQAppDetail/GetCurveform")
    @Headers("user-behavior: true")
    Observable<ResultEntity<CurveBean>> getPestNumberList(@Query("CI_Key") List<String> key,
                                                          @Query("CKD_Name") List<String> title,
                                                          @Query("Range") String range);

    /********
     * 更新设备预警范围
     * @param ieId IE_ID设备主键ID
     * @param userId userID登录用户ID
     * @param min min预警下限
     * @param max max预警上限
     * @return
     */
    @POST("/Equipment/UpdateRange")
    @Headers("user-behavior: true")
    Observable<ResultEntityMsg> updateWarnRange(@Query("IE_ID") int ieId,
                                                @Query("userID") int userId,
                                                @Query("min") int min,
                                                @Query("max") int max);

    /**
     * 查询所有预警人员
     */
    @POST("/WarnMan/GetWarnManList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<WarnInfoReceiveBean>>> getWarnInfoReceiveList();

    /**
     * 修改预警人员
     */
    @POST("/WarnMan/UpdateWarnMan")
    @Headers("user-behavior: true")
    Observable<ResultEntityMsg> updateWarnInfoReceive(@Body List<WarnInfoReceiveBean> bean);

    /**
     * Unlike the update and delete calls for warning receivers, which return only a message, this
     * one returns a result carrying an Integer payload.
     */
    @POST("/WarnMan/AddWarnMan")
    @Headers("user-behavior: true")
    Observable<ResultEntity<Integer>> addWarnInfoReceive(@Body WarnInfoReceiveBean bean);

    /**
     * Identifies the receiver to remove only by its id in the query string, with no request body.
     */
    @POST("/WarnMan/DeleteWarnMan")
    @Headers("user-behavior: true")
    Observable<ResultEntityMsg> deleteWarnInfoReceive(@Query("id") int id);


    /**
     * 查询监控预警参数值
     *
     * @return
     */
    @POST("/WarnSetting/GetWarnSetting")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<WarnSettingBean>>> getWarnSettingList(@Query("WS_Type") String type);

    /**
     * 修改监控预警参数值
     *
     * @param list 预警参数列表
     * @return
     */
    @POST("/WarnSetting/UpdateWarnSetting")
    @Headers("user-behavior: true")
    Observable<ResultEntityMsg> updateWarnSetting(@Body List<WarnSettingBean> list);


    /**
     * 查询预警记录
     */
    @POST("/WarnRecord/GetWarnRecord")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<WarnRecordBean>>> getWarnRecordList(@Query("WS_Type") String type, @Query("Start_Date") String startDate, @Query("End_Date") String endDate);

    /**
     * 新增预警记录信息
     */
    @POST("/WarnRecord/AddWarnRecord")
    @Headers("user-behavior: true")
    Observable<ResultEntityMsg> addWarnRecord(@Body WarnRecordBean bean);

    /**
     * Returns a single WarnRecordBean for the given WS_Type, whereas getWarnRecordList takes a
     * date range and returns a list.
     */
    @POST("/WarnRecord/GetNowWarnRecord")
    @Headers("user-behavior: true")
    Observable<ResultEntity<WarnRecordBean>> getNowWarnRecord(@Query("WS_Type") String type);

    /**
     * Takes no parameters and returns EarlyWarnBean items rather than WarnRecordBean, so its
     * result cannot be used where a warning-record list is expected.
     */
    @POST("/WarnRecord/GetMonthWarnRecord")
    @Headers("user-behavior: true")
    Observable<ResultEntity<List<EarlyWarnBean>>> getEarlyWarnList();

    /**
     * 获取app基本信息
     *
     * @param companyCode 公司代码
     * @param appName     应用名称
     * @param language    语言
     * @return Version
     */
    @POST("http://platform.example/Platform/GetAppVersion")
    @Headers({"user-behavior: true"})
    Observable<VersionBean> getVersion(@Query("CompanyCode") String companyCode,
                                       @Query("appName") String appName,
                                       @Query("language") String language);

    /**
     * 平台节点验证
     */
    @POST("http://platform.example/login/PlatformVerify")
    @Headers("user-behavior: true")
    Observable<ResultEntity<PrefixBean>> platformVerify(@Query("Prefix") String prefix);

    /**
     * 用户登录
     *
     * @return
     */
    @POST("http://{host}/User/UserLogin")
    @Headers("user-behavior: true")
    Observable<ResultEntity<UserInfo>> userLogin(@Path("host") String host,
                                                 @Query("User_LogName") String logName,
                                                 @Query("User_Password") String password);

    /**
     * @param host
     * @param userId  用户主键
     * @param oldPwd  原密码
     * @param newPwd  新密码
     */
    @POST("http://{host}/user/AppUpdatePwd")
    @Headers("user-behavior: true")
    Observable<ResultEntityMsg> updatePassword(@Path("host") String host,
                                               @Query("UserID") int userId,
                                               @Query("OldPwd") String oldPwd,
                                               @Query("NewPwd") String newPwd);

    /**
     * @param appKey 公司代码
     * @return ProjectInfo
     */
    @POST("http://platform.example/Project/GetList")
    @Headers("user-behavior: true")
    Observable<ResultEntity<ProjectInfo>> getProjectInfo(@Query("PARA_CompCode") String appKey);

    @GET
    @Headers("user-behavior: true")
    Observable<File> downloadFile(@Url String fileUrl, @Header("savePath2016050433191") String savePath);
}
