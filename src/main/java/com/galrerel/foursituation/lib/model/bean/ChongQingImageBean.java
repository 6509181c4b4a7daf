/*
 * Gson model for one insect-trap image record, holding its id, key, name, date, four image
 * addresses and a count. It has getters but no setters, so every value comes from parsing.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;

import java.io.Serializable;

/**
 * 虫情仪拍摄的一张图片，JSON 键带 "CI_" 前缀。key 是虫情仪的图片标识（CI_Key），
 * 图片地址有缩略图/原图两种，以及 AI 识别后的缩略图/原图两种。
 */
@Keep
public class ChongQingImageBean implements Serializable {
    @SerializedName("CI_ID")
    private int id;
    @SerializedName("CI_Key")
    private String key;
    @SerializedName("CI_Name")
    private String name;
    /**
     * Read through DateTypeAdapter rather than as a plain number, so the JSON form is whatever
     * that adapter accepts. A missing key leaves 0.
     */
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("CI_Date")
    private long date;
    @SerializedName("CI_MinImg")
    private String minImg;
    @SerializedName("CI_MaxImg")
    private String maxImg;
    @SerializedName("CI_AIMin")
    private String AIMin;
    @SerializedName("CI_AIMax")
    private String AIMax;
    /**
     * 图片中标记的虫子数量
     */
    @SerializedName("CI_Number")
    private int number;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }

    public String getMinImg() {
        return minImg;
    }

    public String getMaxImg() {
        return maxImg;
    }

    public String getAIMin() {
        return AIMin;
    }

    public String getAIMax() {
        return AIMax;
    }

    public int getNumber() {
        return number;
    }
}
