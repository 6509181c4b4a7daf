/*
 * Gson model for one weather alarm. Type, image and level have setters, so an entry can be built
 * in code as well as parsed. Title can be set but has no getter, and content can only be read.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrerel.foursituation.lib.converter.WeatherAlarmTypeAdapter;
import com.galrerel.foursituation.lib.enums.WeatherAlarmTypeEnum;

import java.io.Serializable;

/**
 * 一条气象预警：类型（以中文名称经 WeatherAlarmTypeAdapter 转换）、标题、图标地址、级别（如 "黄色"，"暂无" 表示无预警）和内容
 */
@Keep
public class WeatherAlarmDataBean implements Serializable {
    @JsonAdapter(WeatherAlarmTypeAdapter.class)
    @SerializedName("type")
    private WeatherAlarmTypeEnum type;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    /**
     * Level stays plain text rather than an enum, so checks against it are string comparisons.
     */
    @SerializedName("level")
    private String level;
    @SerializedName("content")
    private String content;

    public WeatherAlarmTypeEnum getType() {
        return type;
    }

    public void setType(WeatherAlarmTypeEnum type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }
}
