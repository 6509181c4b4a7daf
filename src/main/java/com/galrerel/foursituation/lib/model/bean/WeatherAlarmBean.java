/*
 * Gson wrapper around the weather alarm list. getAlarmList returns the parsed list itself, or null
 * when the JSON has no alarmList key.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 气象预警：当前城市的预警列表
 */
@Keep
public class WeatherAlarmBean implements Serializable {
    @SerializedName("alarmList")
    private List<WeatherAlarmDataBean> alarmList;

    public List<WeatherAlarmDataBean> getAlarmList() {
        return alarmList;
    }
}
