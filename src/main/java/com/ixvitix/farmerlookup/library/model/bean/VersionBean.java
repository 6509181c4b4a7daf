/*
 * Gson model of the latest-version reply; with no SerializedName the keys are the field names, and
 * every value, the version code included, is a String.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 最新版本信息
 */
@Keep
public class VersionBean implements Serializable {

    private String code;//回执状态
    /**
     * A String, so it must be parsed before comparing it with the int from
     * SystemUtil.getVersionCode.
     */
    private String versionCode;//版本号
    private String versionName;//版本名称
    private String versionMessage;//更新说明，以#分隔
    private String downloadUrl;//下载地址

    public String getCode() {
        return code;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionMessage() {
        return versionMessage;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
