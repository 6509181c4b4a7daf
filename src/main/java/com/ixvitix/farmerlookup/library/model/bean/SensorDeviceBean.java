/*
 * Serializable holder for one sensor device item: seven text fields, each passed through a plain
 * getter and setter with no validation or conversion. None of the fields carries a SerializedName
 * annotation, so a Gson mapping of this class uses the field names themselves.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 设备Item
 */
@Keep
public class SensorDeviceBean implements Serializable {

    /**
     * Every value, including the range and the realtime time, is kept as a raw string; callers
     * parse them when they need numbers or dates.
     */
    private String ieName;
    private String ieSensor;
    private String ieField;
    private String ieValue;
    private String ieRealtimeTime;
    private String ieRealtimeData;
    private String ieRange;

    public String getIeName() {
        return ieName;
    }

    public void setIeName(String ieName) {
        this.ieName = ieName;
    }

    public String getIeSensor() {
        return ieSensor;
    }

    public void setIeSensor(String ieSensor) {
        this.ieSensor = ieSensor;
    }

    public String getIeField() {
        return ieField;
    }

    public void setIeField(String ieField) {
        this.ieField = ieField;
    }

    public String getIeValue() {
        return ieValue;
    }

    public void setIeValue(String ieValue) {
        this.ieValue = ieValue;
    }

    public String getIeRealtimeTime() {
        return ieRealtimeTime;
    }

    public void setIeRealtimeTime(String ieRealtimeTime) {
        this.ieRealtimeTime = ieRealtimeTime;
    }

    public String getIeRealtimeData() {
        return ieRealtimeData;
    }

    public void setIeRealtimeData(String ieRealtimeData) {
        this.ieRealtimeData = ieRealtimeData;
    }

    public String getIeRange() {
        return ieRange;
    }

    public void setIeRange(String ieRange) {
        this.ieRange = ieRange;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field in declaration order with each value in single quotes; a null field
        // shows as 'null'.
        return "SensorDeviceBean{" +
                "ieName='" + ieName + '\'' +
                ", ieSensor='" + ieSensor + '\'' +
                ", ieField='" + ieField + '\'' +
                ", ieValue='" + ieValue + '\'' +
                ", ieRealtimeTime='" + ieRealtimeTime + '\'' +
                ", ieRealtimeData='" + ieRealtimeData + '\'' +
                ", ieRange='" + ieRange + '\'' +
                '}';
    }
}
