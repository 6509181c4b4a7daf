/*
 * Holds one project's settings as Gson parses them, with keys drawn from the PROJ_, PARA_ and DP_
 * groups of the JSON. Apart from the int pid and the paramList enum list, every value is kept as
 * the raw string received. That includes the switches for map, background, network, camera,
 * deploy, GPS and weather, so callers compare or parse those strings themselves. paramList is the
 * only field with custom parsing: its key passes through SpecialFunctionTypeAdapter, whose result
 * fills the enum list. The class stores and returns values only and validates none of them.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.SpecialFunctionTypeAdapter;
import com.ixvitix.farmerlookup.library.enums.SpecialFunctionTypeEnum;

import java.io.Serializable;
import java.util.List;

/**
 * 项目信息
 */
@Keep
public class ProjectInfo implements Serializable {

    /**
     * pid is the only numeric field and reads as 0 when PROJ_ID is absent. Every other key left
     * out of the JSON comes through as null.
     */
    @SerializedName("PROJ_ID")
    private int pid;//项目id
    @SerializedName("PROJ_Name")
    private String companyName;//项目名称
    @SerializedName("PARA_CompCode")
    private String companyCode;//项目公司代号
    @SerializedName("PROJ_Status")
    private String status;//项目状态
    @SerializedName("PROJ_Data")
    private String data;//项目所带的概要数据
    @SerializedName("PROJ_Webaddr")
    private String webAddress;//项目公司登录网址
    @SerializedName("PROJ_Account")
    private String account;//项目公司账号
    /**
     * elecMap, background, website, camera and deploy are strings rather than booleans. The text
     * that means on or off is set by the JSON source and is not checked here.
     */
    @SerializedName("PROJ_ElecMap")
    private String elecMap;//是否启用电子地图
    @SerializedName("PROJ_Background")
    private String background;//是否显示背景图片
    @SerializedName("PROJ_Website")
    private String website;//是否使用外网
    @SerializedName("PROJ_Camera")
    private String camera;//是否启用监控功能
    @SerializedName("PROJ_Deploy")
    private String deploy;//是否启用地图配置功能
    @SerializedName("PROJ_Remark")
    private String remark;//项目备注
    /**
     * useMap is a free string, and this class does not restrict it to any fixed set of values.
     */
    @SerializedName("PARA_UseMap")
    private String useMap;//地图显示方式
    @SerializedName("PARA_Gps")
    private String gps;//是否启用gps定位
    @SerializedName("PARA_GpsTitle")
    private String gpsTitle;//gps地图标题
    /**
     * gpsZoom is held as a string, so a caller that needs a number must parse it and handle text
     * that is not numeric or is null.
     */
    @SerializedName("PARA_GpsZoom")
    private String gpsZoom;//gps地图默认缩放比例
    @SerializedName("PARA_Weather")
    private String weather;//是否启用天气详细预报
    /**
     * The key and secret are stored exactly as received. They are returned by their getters and
     * also appear in toString output.
     */
    @SerializedName("PARA_VKey")
    private String ezvizKey;//萤石账号（监控）
    @SerializedName("PARA_VSecret")
    private String ezvizSecret;//萤石密码（监控）
    @SerializedName("DP_Name")
    private String dpName;//用户工作台名称
    @SerializedName("DP_Status")
    private String dpStatus;//用户是否启用工作台离线联网与自动登录
    @JsonAdapter(SpecialFunctionTypeAdapter.class)
    @SerializedName("PROJ_ParamStr")
    private List<SpecialFunctionTypeEnum> paramList;//一些特殊功能的开启标识

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getElecMap() {
        return elecMap;
    }

    public void setElecMap(String elecMap) {
        this.elecMap = elecMap;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getDeploy() {
        return deploy;
    }

    public void setDeploy(String deploy) {
        this.deploy = deploy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUseMap() {
        return useMap;
    }

    public void setUseMap(String useMap) {
        this.useMap = useMap;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getGpsTitle() {
        return gpsTitle;
    }

    public void setGpsTitle(String gpsTitle) {
        this.gpsTitle = gpsTitle;
    }

    public String getGpsZoom() {
        return gpsZoom;
    }

    public void setGpsZoom(String gpsZoom) {
        this.gpsZoom = gpsZoom;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getEzvizKey() {
        return ezvizKey;
    }

    public void setEzvizKey(String ezvizKey) {
        this.ezvizKey = ezvizKey;
    }

    public String getEzvizSecret() {
        return ezvizSecret;
    }

    public void setEzvizSecret(String ezvizSecret) {
        this.ezvizSecret = ezvizSecret;
    }

    public String getDpName() {
        return dpName;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public String getDpStatus() {
        return dpStatus;
    }

    public void setDpStatus(String dpStatus) {
        this.dpStatus = dpStatus;
    }

    public List<SpecialFunctionTypeEnum> getParamList() {
        return paramList;
    }

    public void setParamList(List<SpecialFunctionTypeEnum> paramList) {
        this.paramList = paramList;
    }

    /**
     * Lists all 23 fields. paramList is wrapped in single quotes like the strings even though it
     * is a list, so it prints as '[...]', and a null list prints as 'null'.
     */
    @NonNull
    @Override
    public String toString() {
        return "ProjectInfo{" +
                "pid=" + pid +
                ", companyName='" + companyName + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", status='" + status + '\'' +
                ", data='" + data + '\'' +
                ", webAddress='" + webAddress + '\'' +
                ", account='" + account + '\'' +
                ", elecMap='" + elecMap + '\'' +
                ", background='" + background + '\'' +
                ", website='" + website + '\'' +
                ", camera='" + camera + '\'' +
                ", deploy='" + deploy + '\'' +
                ", remark='" + remark + '\'' +
                ", useMap='" + useMap + '\'' +
                ", gps='" + gps + '\'' +
                ", gpsTitle='" + gpsTitle + '\'' +
                ", gpsZoom='" + gpsZoom + '\'' +
                ", weather='" + weather + '\'' +
                ", ezvizKey='" + ezvizKey + '\'' +
                ", ezvizSecret='" + ezvizSecret + '\'' +
                ", dpName='" + dpName + '\'' +
                ", dpStatus='" + dpStatus + '\'' +
                ", paramList='" + paramList + '\'' +
                '}';
    }
}
