/*
 * Gson model for one warning-level setting. The level has only a getter, so it stays as parsed.
 * Enable, threshold, lifetime and content all have setters so an edited setting can be serialized
 * back.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrerel.foursituation.lib.converter.WarnLevelAdapter;
import com.galrerel.foursituation.lib.enums.WarnLevelEnum;

import java.io.Serializable;

/**
 * 预警级别设置，JSON 键带 "WS_" 前缀：级别（以说明文字经 WarnLevelAdapter 转换）、是否启用（0/1）、
 * 虫子数量阈值、预警有效时长（小时）和预警内容
 */
@Keep
public class WarnSettingBean implements Serializable {
    @JsonAdapter(WarnLevelAdapter.class)
    @SerializedName("WS_Level")
    private WarnLevelEnum level;
    @SerializedName("WS_Enable")
    private int enable;
    /**
     * The threshold is kept as text, so any comparison against a numeric insect count has to parse
     * it first.
     */
    @SerializedName("WS_Param")
    private String param;
    @SerializedName("WS_Life")
    private int life;
    @SerializedName("WS_Content")
    private String content;

    public WarnLevelEnum getLevel() {
        return level;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getLife() {
        return life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
