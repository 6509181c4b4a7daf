/*
 * Holds one group-control entry parsed from JSON by Gson. It carries the group, main device and
 * EER_ID ids; the IEG_ text fields; the add and edit users and times; and the group's latest
 * realtime data with its time. Everything is plain storage with getters and setters, and nothing
 * is computed or checked, so values stay exactly as the JSON gives them. Unlike most beans in this
 * package, it does not implement Serializable.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 集群设备控制
 */
@Keep
public class GroupControlBean {

    /**
     * Int ids default to 0 when their key is absent from the JSON, so a 0 here cannot be told
     * apart from a missing id.
     */
    @SerializedName("IEG_ID")
    private int groupId;//集群设备id
    @SerializedName("IE_ID")
    private int deviceId;//主设备id
    @SerializedName("IEG_Name")
    private String groupName;//分组名称
    /**
     * eerId is read as an int like the other ids. Its value is only stored and returned.
     */
    @SerializedName("EER_ID")
    private int eerId;
    @SerializedName("IEG_Remark")
    private String iegRemark;
    @SerializedName("IEG_Field")
    private String iegField;
    @SerializedName("Add_User")
    private String addUser;
    /**
     * Add and edit times are kept as the raw strings from the JSON with no date parsing. Comparing
     * them directly is therefore string comparison unless a caller parses them first.
     */
    @SerializedName("Add_Time")
    private String addTime;
    @SerializedName("Edit_User")
    private String editUser;
    @SerializedName("Edit_Time")
    private String editTime;
    /**
     * The realtime data and its time are two separate strings that nothing here ties together.
     * Setting one leaves the other unchanged, so a caller that refreshes the data should also set
     * the time.
     */
    @SerializedName("IEG_Realtime_Data")
    private String deviceRealtimeData;
    @SerializedName("IEG_Realtime_Time")
    private String deviceRealtimeTime;
    @SerializedName("IEG_Type")
    private String iegType;
    @SerializedName("IEG_Use_Comp")
    private String iegUseComp;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getEerId() {
        return eerId;
    }

    public void setEerId(int eerId) {
        this.eerId = eerId;
    }

    public String getIegRemark() {
        return iegRemark;
    }

    public void setIegRemark(String iegRemark) {
        this.iegRemark = iegRemark;
    }

    public String getIegField() {
        return iegField;
    }

    public void setIegField(String iegField) {
        this.iegField = iegField;
    }

    public String getAddUser() {
        return addUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getEditUser() {
        return editUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getDeviceRealtimeData() {
        return deviceRealtimeData;
    }

    public void setDeviceRealtimeData(String deviceRealtimeData) {
        this.deviceRealtimeData = deviceRealtimeData;
    }

    public String getDeviceRealtimeTime() {
        return deviceRealtimeTime;
    }

    public void setDeviceRealtimeTime(String deviceRealtimeTime) {
        this.deviceRealtimeTime = deviceRealtimeTime;
    }

    public String getIegType() {
        return iegType;
    }

    public void setIegType(String iegType) {
        this.iegType = iegType;
    }

    public String getIegUseComp() {
        return iegUseComp;
    }

    public void setIegUseComp(String iegUseComp) {
        this.iegUseComp = iegUseComp;
    }

    /**
     * Lists all fourteen fields. Strings are wrapped in single quotes and ints are not, so a null
     * string prints as 'null'.
     */
    @Override
    public String toString() {
        return "GroupControlBean{" +
                "groupId=" + groupId +
                ", deviceId=" + deviceId +
                ", groupName='" + groupName + '\'' +
                ", eerId=" + eerId +
                ", iegRemark='" + iegRemark + '\'' +
                ", iegField='" + iegField + '\'' +
                ", addUser='" + addUser + '\'' +
                ", addTime='" + addTime + '\'' +
                ", editUser='" + editUser + '\'' +
                ", editTime='" + editTime + '\'' +
                ", deviceRealtimeData='" + deviceRealtimeData + '\'' +
                ", deviceRealtimeTime='" + deviceRealtimeTime + '\'' +
                ", iegType='" + iegType + '\'' +
                ", iegUseComp='" + iegUseComp + '\'' +
                '}';
    }
}
