/*
 * One named chart series parsed by Gson, with the JSON "rows" array becoming the list of points.
 * Both getters return the stored references as they are.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 一条图表曲线：设备名称和它的数据点
 */
@Keep
public class ChartItemBean implements Serializable {
    @SerializedName("IE_Name")
    private String name;
    @SerializedName("rows")
    private List<ChartDataBean> list;

    public String getName() {
        return name;
    }

    public List<ChartDataBean> getList() {
        return list;
    }
}
