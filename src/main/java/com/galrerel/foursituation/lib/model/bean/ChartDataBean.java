/*
 * Gson model for one chart point, holding a timestamp that DateTypeAdapter converts into a long
 * and a numeric value. It also holds an index that exists only in memory.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;

import java.io.Serializable;

/**
 * 图表中的一个数据点：采集时间和数值。index 是该时间在所有曲线的时间轴上的位置，由客户端计算后写入。
 */
@Keep
public class ChartDataBean implements Serializable {
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("ID_Time")
    private long date;
    @SerializedName("ID_Value")
    private double value;
    /**
     * Transient, so Gson and Java serialization both skip it. It reads 0 after parsing or
     * deserializing until setIndex is called.
     */
    private transient int index;

    public long getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
