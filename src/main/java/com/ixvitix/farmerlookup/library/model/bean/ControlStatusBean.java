/*
 * Holds a pair read by Gson from the JSON keys "id" and "name", stored as deviceCount and
 * deviceType. Because the Java names differ from the keys, the key strings decide what fills each
 * field, and renaming the fields leaves parsing unchanged.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Keep
public class ControlStatusBean {
    /**
     * An absent "id" leaves this at 0.
     */
    @SerializedName("id")
    private int deviceCount;
    @SerializedName("name")
    private String deviceType;

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @NonNull
    @Override
    public String toString() {
        return "ControlStatusBean{" +
                "deviceCount=" + deviceCount +
                ", deviceType=" + deviceType +
                '}';
    }
}
