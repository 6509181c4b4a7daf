/*
 * Holds the reply to an image upload; with no SerializedName, the JSON keys are the field names
 * status, minPath and maxPath. Unlike most beans here it is not Serializable.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

/**
 * 上传图片的回执：状态、缩略图路径、原图路径
 */
@Keep
public class ImgInfoBean {

    private String status;
    private String minPath;
    private String maxPath;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMinPath() {
        return minPath;
    }

    public void setMinPath(String minPath) {
        this.minPath = minPath;
    }

    public String getMaxPath() {
        return maxPath;
    }

    public void setMaxPath(String maxPath) {
        this.maxPath = maxPath;
    }
}
