/*
 * Gson model of one field plot: IE_Field fills name, and IE_Location passes through
 * LngLatTypeAdapter so the position arrives as a LngLat object rather than text. Setters let
 * callers also build or adjust instances locally.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.galrerel.android.base.data.bean.LngLat;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.LngLatTypeAdapter;

import java.io.Serializable;

/**
 * 地块信息（Area/GetUserFieldList）：名称（即设备的 IE_Field）和位置，位置以 "lng,lat" 字符串经 LngLatTypeAdapter 转换
 */
@Keep
public class FieldBean implements Serializable {
    @SerializedName("IE_Field")
    private String name;
    /**
     * The order of this annotation and SerializedName has no effect; both apply to the one field.
     */
    @JsonAdapter(LngLatTypeAdapter.class)
    @SerializedName("IE_Location")
    private LngLat location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LngLat getLocation() {
        return location;
    }

    public void setLocation(LngLat location) {
        this.location = location;
    }
}
