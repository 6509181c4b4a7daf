/*
 * Read-only Gson model of one high-control record: each SerializedName maps a server HC_ key onto
 * a private field, and getters are the only access, so values come solely from deserialization.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 高级控制信息（HighControl/GetHighControlList）：编号、名称、所属地块和一起控制的设备编号（逗号分隔）
 */
@Keep
public class AdvancedBean implements Serializable {
    @SerializedName("HC_ID")
    private int id;
    @SerializedName("HC_Name")
    private String name;
    @SerializedName("HC_Field")
    private String field;
    /**
     * Held as the raw string exactly as received; nothing here splits it.
     */
    @SerializedName("HC_Devices")
    private String devices;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getField() {
        return field;
    }

    public String getDevices() {
        return devices;
    }
}
