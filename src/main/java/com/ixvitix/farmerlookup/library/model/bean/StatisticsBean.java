/*
 * Gson-mapped summary of irrigation execution statistics: total count, total duration and total
 * water amount, plus the duration, amount and date of the most recent operation. The getters and
 * setters only pass values through.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;

import java.io.Serializable;

/**
 * 灌溉执行记录统计
 */
@Keep
public class StatisticsBean implements Serializable {

    @SerializedName("TotalNumber")
    private int totalNumber;
    @SerializedName("TotalTime")
    private double totalTime;
    /**
     * Java names differ from the JSON keys: TotalAmount fills totalIrrigation, UseAmount fills
     * recentIrrigation and LengthTime fills recentTime.
     */
    @SerializedName("TotalAmount")
    private double totalIrrigation;
    @SerializedName("UseAmount")
    private double recentIrrigation;
    @SerializedName("LengthTime")
    private double recentTime;
    /**
     * A boxed Long converted by DateTypeAdapter, so it stays null when the key is missing, unlike
     * the primitive fields, which default to 0.
     */
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("PrevCtrlDate")
    private Long lastTime;

    /**
     * 最近操作时长
     */
    public double getRecentTime() {
        return recentTime;
    }

    public void setRecentTime(double recentTime) {
        this.recentTime = recentTime;
    }

    /**
     * 最近用水量
     */
    public double getRecentIrrigation() {
        return recentIrrigation;
    }

    public void setRecentIrrigation(double recentIrrigation) {
        this.recentIrrigation = recentIrrigation;
    }

    /**
     * 最近操作时间
     */
    public Long getLastTime() {
        // May return null; unboxing it into a long without a check throws NullPointerException.
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * 总操作次数
     */
    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    /**
     * 总操作时长
     */
    public double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * 总用水量
     */
    public double getTotalIrrigation() {
        return totalIrrigation;
    }

    public void setTotalIrrigation(double totalIrrigation) {
        this.totalIrrigation = totalIrrigation;
    }
}
