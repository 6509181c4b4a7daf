/*
 * Gson-mapped capture settings keyed by CS_ID: each field is bound to a server JSON key by
 * @SerializedName, and four fields go through custom adapters. CS_Hour and CS_Week become lists of
 * TimeBucketEnum and WeekEnum through TimeBucketAdapter and WeekAdapter, and the add and edit
 * times become millisecond longs through DateTypeAdapter. Getters and setters do no checks or
 * copying, so a list handed in is stored and returned as the same object.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;
import com.galrerel.foursituation.lib.converter.TimeBucketAdapter;
import com.galrerel.foursituation.lib.converter.WeekAdapter;
import com.galrerel.foursituation.lib.enums.TimeBucketEnum;
import com.galrerel.foursituation.lib.enums.WeekEnum;

import java.io.Serializable;
import java.util.List;

/**
 * 抓拍实体类
 */
@Keep
public class CaptureBean implements Serializable {
    /**
     * Numeric record id; Gson leaves it 0 when the key is absent from the JSON.
     */
    @SerializedName("CS_ID")
    private int       cid;
    /**
     * The enable flag, and the day-time flag further down, are kept as raw ints from the server;
     * this class attaches no meaning to their values.
     */
    @SerializedName("CS_Enable")
    private int       enable;
    @SerializedName("CS_Appkey")
    private String    appKey;
    @SerializedName("CS_Appsecret")
    private String    appSecret;
    /**
     * CS_CamChan is read as an int, so a non-numeric value under that key makes Gson fail the
     * whole parse.
     */
    @SerializedName("CS_CamChan")
    private int       channel;
    @SerializedName("CS_CamKey")
    private String    serial;
    @SerializedName("CS_CompCode")
    private String    companyCode;
    @SerializedName("CS_IsDaytime")
    private int       isDaytime;
    @SerializedName("CS_NewMode")
    private String    newMode;
    @SerializedName("CS_CapRate")
    private int       capRate;
    /**
     * Hours converted from the CS_Hour value by TimeBucketAdapter; each entry's EnumItem code is
     * the hour number, with "0" for midnight.
     */
    @JsonAdapter(TimeBucketAdapter.class)
    @SerializedName("CS_Hour")
    private List<TimeBucketEnum> timeBucket;
    /**
     * Weekdays converted from CS_Week by WeekAdapter; entries carry codes 1 to 6 for Monday to
     * Saturday and 0 for Sunday.
     */
    @JsonAdapter(WeekAdapter.class)
    @SerializedName("CS_Week")
    private List<WeekEnum>       weekPeriod;
    @SerializedName("Add_User")
    private String                             addUser;
    /**
     * Add and edit times start at the object's creation time. Gson builds this class through its
     * implicit no-argument constructor, so these defaults survive a parse whose JSON lacks
     * Add_Time or Edit_Time, and they are overwritten when DateTypeAdapter reads a value.
     */
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Add_Time")
    private long                               addTime  = System.currentTimeMillis();
    @SerializedName("Edit_User")
    private String                             editUser;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Edit_Time")
    private long                               editTime = System.currentTimeMillis();

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getIsDaytime() {
        return isDaytime;
    }

    public void setIsDaytime(int isDaytime) {
        this.isDaytime = isDaytime;
    }

    public String getNewMode() {
        return newMode;
    }

    public void setNewMode(String newMode) {
        this.newMode = newMode;
    }

    public int getCapRate() {
        return capRate;
    }

    public void setCapRate(int capRate) {
        this.capRate = capRate;
    }

    public List<TimeBucketEnum> getTimeBucket() {
        return timeBucket;
    }

    public void setTimeBucket(List<TimeBucketEnum> timeBucket) {
        this.timeBucket = timeBucket;
    }

    public List<WeekEnum> getWeekPeriod() {
        return weekPeriod;
    }

    public void setWeekPeriod(List<WeekEnum> weekPeriod) {
        this.weekPeriod = weekPeriod;
    }

    public String getAddUser() {
        return addUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getEditUser() {
        return editUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }
}
