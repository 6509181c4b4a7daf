/*
 * Declares the HTTP endpoints of the app as a Retrofit interface whose methods each return an
 * RxJava Observable of a decoded response bean, mostly wrapped in ResultEntity or ResultEntityMsg.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the interface,
 * while absolute URLs send the call to other hosts. Every method carries the header
 * user-behavior:true. Most methods send their arguments as URL query parameters even though they
 * POST; one uses form fields, and two send a request body built from the nested AddRepairInfo and
 * AddFeedbackInfo classes.
 */
package com.ixvitix.farmerlookup.library.model.server;

import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.model.bean.ActionProgramBean;
import com.ixvitix.farmerlookup.library.model.bean.AdvancedBean;
import com.ixvitix.farmerlookup.library.model.bean.ChartBean;
import com.ixvitix.farmerlookup.library.model.bean.ControlStatusBean;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.DeviceRepairBean;
import com.ixvitix.farmerlookup.library.model.bean.FieldBean;
import com.ixvitix.farmerlookup.library.model.bean.GroupControlBean;
import com.ixvitix.farmerlookup.library.model.bean.LogQueryBean;
import com.ixvitix.farmerlookup.library.model.bean.LoginBean;
import com.ixvitix.farmerlookup.library.model.bean.MonitorBean;
import com.ixvitix.farmerlookup.library.model.bean.OldLoginBean;
import com.ixvitix.farmerlookup.library.model.bean.PrefixBean;
import com.ixvitix.farmerlookup.library.model.bean.ProgramRunLogBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.RepairBean;
import com.ixvitix.farmerlookup.library.model.bean.RepairFeedbackBean;
import com.ixvitix.farmerlookup.library.model.bean.RepairImageBean;
import com.ixvitix.farmerlookup.library.model.bean.RunLogBean;
import com.ixvitix.farmerlookup.library.model.bean.StatisticsBean;
import com.ixvitix.farmerlookup.library.model.bean.TokenBean;
import com.ixvitix.farmerlookup.library.model.bean.UpdatePwdBean;
import com.ixvitix.farmerlookup.library.model.bean.VersionBean;
import com.ixvitix.farmerlookup.library.model.bean.WarnBean;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.result.ResultEntityMsg;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime; with the RxJava adapter, a request is sent when
 * the returned Observable is subscribed, not when the method is called.
 */
public interface ServiceApi {
    //user login
    @Headers("user-behavior:true")
    @POST("User/UserLogin")
    Observable<LoginBean> userLogin(@Query("User_LogName") String userName, @Query("User_Password") String userPwd);

    //user login
    @Headers("user-behavior:true")
    @POST("Login/GetLogin")
    Observable<OldLoginBean> oldLogin(@Query("User_LogName") String userName, @Query("User_Password") String userPwd);

    //grouping information
    @Headers("user-behavior:true")
    @POST("Group/GetList")
    Observable<ResultEntity<List<GroupControlBean>>> getGroupInfo(@Query("IEG_Field") String IEG_Field);

    @Headers("user-behavior:true")
    @POST("http://platform.example/Platform/GetVersionV2")
    Observable<VersionBean> getVersion(@Query("CompanyCode") String companyCode, @Query("appName") String appName, @Query("language") String language);

    //device list
    @Headers("user-behavior:true")
    @POST("Device/GetUserFieldList")
    Observable<ResultEntity<List<DeviceBean>>> getAllControlList(@Query("userID") int userID);

    /**
     * Query keys are sent exactly as written, so this endpoint gets UserID while getAllControlList
     * sends userID.
     */
    @Headers("user-behavior:true")
    @POST("Device/GetUserSensorList")
    Observable<ResultEntity<List<DeviceBean>>> getChartSensorList(@Query("UserID") int userID);

    @Headers("user-behavior:true")
    @POST("Device/GetEquipmentModel")
    Observable<ResultEntity<DeviceBean>> getDeviceInfo(@Query("Equ_ID") int equId);

    @Headers("user-behavior:true")
    @POST("Area/GetUserFieldList")
    Observable<ResultEntity<List<FieldBean>>> getFieldList(@Query("UserID") int userId);

    /**
     * This one-argument getControlList overload posts to the sensor equipment list with key Field,
     * while the two-argument overload below posts to the control equipment list with IE_Field and
     * Field_Img.
     */
    @Headers("user-behavior:true")
    @POST("Device/GetSensorEquipmentList")
    Observable<ResultEntity<List<DeviceBean>>> getControlList(@Query("Field") String fieldId);

    @Headers("user-behavior:true")
    @POST("Device/GetControlEquipmentList")
    Observable<ResultEntity<List<DeviceBean>>> getControlList(@Query("IE_Field") String fieldId, @Query("Field_Img") String fieldImg);

    @Headers("user-behavior:true")
    @POST("Chart/GetIDList")
    Observable<ResultEntity<List<ChartBean>>> getChartList(@QueryMap Map<String,String> map);

    /**
     * Posts to the same path as the two-argument getControlList but sends no Field_Img, and
     * decodes the data as a single DeviceBean rather than a list.
     */
    @Headers("user-behavior:true")
    @POST("Device/GetControlEquipmentList")
    Observable<ResultEntity<DeviceBean>> getDeviceInfo(@Query("IE_Field") String fieldId);

    @Headers("user-behavior:true")
    @POST("Device/GetStatusCount")
    Observable<ResultEntity<List<ControlStatusBean>>> getControlStatus();

    @Headers("user-behavior:true")
    @POST("AutoPlan/LoadAutoPlanData")
    Observable<ResultEntity<List<ActionProgramBean>>> getActionProgram(@Query("FieldName") String FieldName);

    @Headers("user-behavior:true")
    @POST("HighControl/GetHighControlList")
    Observable<ResultEntity<List<AdvancedBean>>> getAdvancedControlList();

    /**
     * Dates pass through as strings with no formatting here; itemsPerPage and currentPage page the
     * results on the server side.
     */
    @Headers("user-behavior:true")
    @POST("Logs/GetListApp")
    Observable<ResultEntity<List<LogQueryBean>>> getLogList(@Query("Start_Date") String Start_Date, @Query("End_Date") String End_Date, @Query("itemsPerPage") int itemsPerPage, @Query("currentPage") int currentPage);

    /**
     * Type is sent as a free string, so callers must supply a value the server understands.
     */
    @Headers("user-behavior:true")
    @POST("ControlRecord/GetRecordTotalList")
    Observable<ResultEntity<StatisticsBean>> getOperateStatistics(@Query("FID") int fid, @Query("Type") String Type);

    @Headers("user-behavior:true")
    @POST("Video/LoadVideoData")
    Observable<ResultEntity<List<MonitorBean>>> getMonitorList(@Query("User_ID") int userId);

    @Headers("user-behavior:true")
    @POST("EquipGroupRef/GetList")
    Observable<ResultEntity<List<GroupControlBean>>> getGroupList(@Query("IEG_ID") int ieid);

    /**
     * Uses the same paging and date parameters as getLogList, but a different path and result
     * type.
     */
    @Headers("user-behavior:true")
    @POST("Logs/GetWarningList")
    Observable<ResultEntity<List<WarnBean>>> getWarnList(@Query("Start_Date") String Start_Date, @Query("End_Date") String End_Date, @Query("itemsPerPage") int itemsPerPage, @Query("currentPage") int currentPage);

    /**
     * EnableStatus is a string, not a boolean, and the reply is decoded as ResultEntityMsg.
     */
    @Headers("user-behavior:true")
    @POST("AutoPlan/SetEnableStatus")
    Observable<ResultEntityMsg> setProgramEnable(@Query("UserID") int UserID, @Query("PlanID") int PlanID, @Query("EnableStatus") String EnableStatus);

    /**
     * Unlike most calls, the reply is decoded straight into UpdatePwdBean with no ResultEntity
     * wrapper.
     */
    @Headers("user-behavior:true")
    @POST("user/AppUpdatePwd")
    Observable<UpdatePwdBean> updatePassword(@Query("UserID") int UserID, @Query("OldPwd") String OldPwd, @Query("NewPwd") String NewPwd);

    /**
     * Goes to the platform host; the returned TokenBean is decoded without a ResultEntity wrapper.
     */
    @Headers("user-behavior:true")
    @POST("http://platform.example/Project/GetToken")
    Observable<TokenBean> getProjectToken(@Query("appKey") String appKey, @Query("appSecret") String appSecret);

    /**
     * Marked deprecated and uses a relative path on the base URL; getProjectToken fetches a token
     * from the platform host instead.
     */
    @Headers("user-behavior:true")
    @Deprecated
    @POST("CameraControl/GetToken")
    Observable<TokenBean> getToken();

    /**
     * Overloaded with the method below: this form sends PlanID and string times as query
     * parameters to PlanRunList.
     */
    @Headers("user-behavior:true")
    @POST("AutoPlan/PlanRunList")
    Observable<ResultEntity<List<RunLogBean>>> getProgramRunLogList(@Query("PlanID") int PlanID, @Query("StartTime") String StartTime, @Query("EndTime") String EndTime);

    /**
     * Form-encoded variant: Retrofit writes one IDList field for each array element, and sends the
     * times as long values to a different path.
     */
    @Headers("user-behavior:true")
    @FormUrlEncoded
    @POST("AutoPlan/PlanRunLogList_APP")
    Observable<ResultEntity<List<ProgramRunLogBean>>> getProgramRunLogList(@Field("PlanID") int planID, @Field("IDList") int[] idList, @Field("StartTime") long startTime, @Field("EndTime") long endTime);

    /**
     * Absolute platform URL; the company code goes in as PARA_CompCode.
     */
    @Headers("user-behavior:true")
    @POST("http://platform.example/Project/GetList")
    Observable<ResultEntity<ProjectInfo>> getProjectInfo(@Query("PARA_CompCode") String paraCompCode);

    /**
     * Starts camera pan/tilt movement on an external open API; ResultEntity is used as a raw type
     * here, so no data type is decoded.
     */
    @Headers("user-behavior:true")
    @POST("https://open.ys7.com/api/lapp/device/ptz/start")
    Observable<ResultEntity> startPtzControl(@Query("accessToken") String accessToken, @Query("deviceSerial") String deviceSerial, @Query("channelNo") int channelNo, @Query("direction") String direction, @Query("speed") String speed);

    /**
     * Stops the movement that startPtzControl began for the same device serial and channel.
     */
    @Headers("user-behavior:true")
    @POST("https://open.ys7.com/api/lapp/device/ptz/stop")
    Observable<ResultEntity> stopPtzControl(@Query("accessToken") String accessToken, @Query("deviceSerial") String deviceSerial, @Query("channelNo") int channelNo);

    /**
     * Sends the camera address, port, login and command strings as query parameters to the
     * platform host's camera controller.
     */
    @Headers("user-behavior:true")
    @POST("http://platform.example/Plc/HKWSCameraController")
    Observable<ResultEntity> hkwsPtzControl(@Query("IP") String IP, @Query("Port") int Port, @Query("UserName") String UserName, @Query("Password") String Password, @Query("cType") String cType, @Query("Channel") int Channel, @Query("stype") String stype);

    /**
     * Current switch call on the platform host, with the result data decoded as a String inside
     * ResultEntity.
     */
    @Headers("user-behavior:true")
    @POST("http://platform.example/Plc/SwitchPlc")
    Observable<ResultEntity<String>> switchPlc(@Query("ieid") String ieid, @Query("flag") String flag, @Query("uname") String uname, @Query("serverFlag") String serverFlag);

    /**
     * Deprecated relative-path form of switchPlc that takes the same parameters but decodes the
     * whole reply as a bare String.
     */
    @Headers("user-behavior:true")
    @Deprecated
    @POST("Plc/SwitchPlc")
    Observable<String> switchPlcOld(@Query("ieid") String ieid, @Query("flag") String flag, @Query("uname") String uname, @Query("serverFlag") String serverFlag);

    @Headers("user-behavior:true")
    @POST("Device/GetAllList")
    Observable<ResultEntity<List<DeviceBean>>> getDeviceList();


    //------------------公司接口---------------
    @Headers("user-behavior:true")
    @POST("http://service.example/Api/GetApplyInfoList")
    Observable<ResultEntity<List<DeviceRepairBean>>> getDeviceRepairList(@Query("currentPage") int currentPage, @Query("itemsPerPage") int itemsPerPage, @Query("EnterpriseCode") String enterpriseCode);

    @Headers("user-behavior:true")
    @POST("http://service.example/Api/SaveFeedbackInfo")
    Observable<ResultEntity<RepairBean>> addDeviceRepairInfo(@Query("EnterpriseCode") String enterpriseCode, @Query("loan_ApplyInfo") RepairBean repairBean, @Query("mediaList") List<RepairImageBean> imageBeanList);

    /**
     * Same endpoint as the overload above, but the code, bean and image list travel together in
     * one request body.
     */
    @Headers("user-behavior:true")
    @POST("http://service.example/Api/SaveFeedbackInfo")
    Observable<ResultEntity<RepairBean>> addDeviceRepairInfo(@Body AddRepairInfo addRepairInfo);

    /**
     * The body is built from AddFeedbackInfo, whose annotated field names set the keys.
     */
    @Headers("user-behavior:true")
    @POST("http://service.example/Api/SaveFeedbackResultInfo")
    Observable<ResultEntity<RepairFeedbackBean>> saveFeedbackResultInfo(@Body AddFeedbackInfo addRepairInfo);
    //------------------公司接口---------------


    //------------------公司重构版接口---------------
    @Headers("user-behavior:true")
    @POST("http://platform.example/login/PlatformVerify")
    Observable<ResultEntity<PrefixBean>> platformVerify(@Query("Prefix") String prefix);
    //------------------公司重构版接口---------------

    class AddRepairInfo {
        /**
         * No-arg constructor leaves all three fields null; they can be filled later through the
         * setters.
         */
        public AddRepairInfo() {

        }

        /**
         * Stores the given references directly, so later changes to the caller's list show up in
         * the body that is sent.
         */
        public AddRepairInfo(String enterpriseCode, RepairBean repairBean, List<RepairImageBean> imageBeanList) {
            this.code = enterpriseCode;
            this.repairBean = repairBean;
            this.imgList = imageBeanList;
        }

        @SerializedName("enterpriseCode")
        private String code;

        /**
         * Key matches the loan_ApplyInfo query name used by the query-parameter overload of
         * addDeviceRepairInfo.
         */
        @SerializedName("loan_ApplyInfo")
        private RepairBean repairBean;

        /**
         * Image list serialized under mediaList, the same key AddFeedbackInfo uses.
         */
        @SerializedName("mediaList")
        private List<RepairImageBean> imgList;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public RepairBean getRepairBean() {
            return repairBean;
        }

        public void setRepairBean(RepairBean repairBean) {
            this.repairBean = repairBean;
        }

        public List<RepairImageBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<RepairImageBean> imgList) {
            this.imgList = imgList;
        }
    }

    /**
     * Body type for saveFeedbackResultInfo, holding the feedback bean and its image list.
     */
    class AddFeedbackInfo {

        /**
         * Leaves feedback and imgList null until the setters assign them.
         */
        public AddFeedbackInfo() {

        }

        /**
         * Stores both references as given; the list is not copied.
         */
        public AddFeedbackInfo(RepairFeedbackBean repairFeedbackBean, List<RepairImageBean> imageBeanList) {
            this.feedback = repairFeedbackBean;
            this.imgList = imageBeanList;
        }

        /**
         * Sent under the key loan_FeedbackResult, not under the field name.
         */
        @SerializedName("loan_FeedbackResult")
        private RepairFeedbackBean feedback;

        /**
         * Uses the same mediaList key and element type as AddRepairInfo.
         */
        @SerializedName("mediaList")
        private List<RepairImageBean> imgList;

        public RepairFeedbackBean getFeedback() {
            return feedback;
        }

        public void setFeedback(RepairFeedbackBean feedback) {
            this.feedback = feedback;
        }

        public List<RepairImageBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<RepairImageBean> imgList) {
            this.imgList = imgList;
        }
    }
}
