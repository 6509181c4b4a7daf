/*
 * Gson-mapped holder for the small and large image addresses of a captured camera image, read from
 * keys with the CP_ prefix. @Keep stops code shrinking from removing or renaming the fields.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 摄像头抓拍图片，JSON 键带 "CP_" 前缀：缩略图与原图地址
 */
@Keep
public class CameraImgBean implements Serializable {
    @SerializedName("CP_MinImg")
    private String minImg;
    @SerializedName("CP_MaxImg")
    private String maxImg;

    public String getMinImg() {
        return minImg;
    }

    public String getMaxImg() {
        return maxImg;
    }
}
