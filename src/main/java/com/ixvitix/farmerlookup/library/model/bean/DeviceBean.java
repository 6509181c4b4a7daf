/*
 * Holds one device record as Gson reads it from "IE_"-prefixed keys plus the shared add/edit audit
 * keys. Only deviceID is numeric and most other values stay raw strings. The exception is
 * "IE_Location", which LngLatTypeAdapter turns into a LngLat instead of letting Gson map it
 * reflectively. The class implements Serializable, so Java serialization also writes the LngLat it
 * holds.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.LngLatTypeAdapter;
import com.galrerel.android.base.data.bean.LngLat;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived id changes whenever fields change. Serializing
 * an instance succeeds only if LngLat is itself Serializable whenever deviceLocation is non-null.
 */
@Keep
public class DeviceBean implements Serializable {
    /**
     * Defaults to 0 when "IE_ID" is absent.
     */
    @SerializedName("IE_ID")
    private int deviceID;
    @SerializedName("IE_Name")
    private String deviceName;
    @SerializedName("IE_Type")
    private String deviceType;
    @SerializedName("IE_Brand")
    private String deviceBrand;
    @SerializedName("IE_Field")
    private String deviceField;
    @SerializedName("IE_Use_Comp")
    private String deviceUseComp;
    @SerializedName("IE_Sensor")
    private String deviceSensor;
    @SerializedName("IE_Param")
    private String deviceParam;
    @SerializedName("IE_Unit")
    private String deviceUnit;
    @SerializedName("IE_Range")
    private String deviceRange;
    @SerializedName("IE_Owner")
    private String deviceOwner;
    @SerializedName("IE_Parent")
    private String deviceParent;
    @SerializedName("IE_Remark")
    private String deviceRemark;
    /**
     * Kept as the raw JSON string. This class does no conversion to a boolean.
     */
    @SerializedName("IE_ShowInMap")
    private String showInMap;
    @JsonAdapter(LngLatTypeAdapter.class)
    @SerializedName("IE_Location")
    private LngLat deviceLocation;
    /**
     * The live reading and its timestamp are both stored as unparsed strings.
     */
    @SerializedName("IE_Realtime_Data")
    private String deviceRealtimeData;
    @SerializedName("IE_Realtime_Time")
    private String deviceRealtimeTime;
    @SerializedName("Add_User")
    private String addUser;
    @SerializedName("Add_Time")
    private String addTime;
    @SerializedName("Edit_User")
    private String editUser;
    @SerializedName("Edit_Time")
    private String editTime;

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public String getDeviceField() {
        return deviceField;
    }

    public void setDeviceField(String deviceField) {
        this.deviceField = deviceField;
    }

    public String getDeviceUseComp() {
        return deviceUseComp;
    }

    public void setDeviceUseComp(String deviceUseComp) {
        this.deviceUseComp = deviceUseComp;
    }

    public String getDeviceSensor() {
        return deviceSensor;
    }

    public void setDeviceSensor(String deviceSensor) {
        this.deviceSensor = deviceSensor;
    }

    public String getDeviceParam() {
        return deviceParam;
    }

    public void setDeviceParam(String deviceParam) {
        this.deviceParam = deviceParam;
    }

    public String getDeviceUnit() {
        return deviceUnit;
    }

    public void setDeviceUnit(String deviceUnit) {
        this.deviceUnit = deviceUnit;
    }

    public String getDeviceRange() {
        return deviceRange;
    }

    public void setDeviceRange(String deviceRange) {
        this.deviceRange = deviceRange;
    }

    public String getDeviceOwner() {
        return deviceOwner;
    }

    public void setDeviceOwner(String deviceOwner) {
        this.deviceOwner = deviceOwner;
    }

    public String getDeviceParent() {
        return deviceParent;
    }

    public void setDeviceParent(String deviceParent) {
        this.deviceParent = deviceParent;
    }

    public String getDeviceRemark() {
        return deviceRemark;
    }

    public void setDeviceRemark(String deviceRemark) {
        this.deviceRemark = deviceRemark;
    }

    public String getShowInMap() {
        return showInMap;
    }

    public void setShowInMap(String showInMap) {
        this.showInMap = showInMap;
    }

    /**
     * Returns the stored LngLat object itself, not a copy.
     */
    public LngLat getDeviceLocation() {
        return deviceLocation;
    }

    public void setDeviceLocation(LngLat deviceLocation) {
        this.deviceLocation = deviceLocation;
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

    @NonNull
    @Override
    public String toString() {
        // Quoting is not uniform: deviceRealtimeTime, addTime and editTime print without quotes,
        // unlike the other strings. Anything parsing this output cannot rely on quotes.
        return "DeviceBean{" +
                "deviceID=" + deviceID +
                ", deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceBrand='" + deviceBrand + '\'' +
                ", deviceField='" + deviceField + '\'' +
                ", deviceUseComp='" + deviceUseComp + '\'' +
                ", deviceSensor='" + deviceSensor + '\'' +
                ", deviceParam='" + deviceParam + '\'' +
                ", deviceUnit='" + deviceUnit + '\'' +
                ", deviceRange='" + deviceRange + '\'' +
                ", deviceOwner='" + deviceOwner + '\'' +
                ", deviceParent='" + deviceParent + '\'' +
                ", deviceRemark='" + deviceRemark + '\'' +
                ", showInMap='" + showInMap + '\'' +
                ", deviceLocation=" + deviceLocation +
                ", deviceRealtimeData='" + deviceRealtimeData + '\'' +
                ", deviceRealtimeTime=" + deviceRealtimeTime +
                ", addUser='" + addUser + '\'' +
                ", addTime=" + addTime +
                ", editUser='" + editUser + '\'' +
                ", editTime=" + editTime +
                '}';
    }
}
