/*
 * Describes one media item attached to a repair application. It is either filled by Gson from
 * keyed JSON or built in code through the convenience constructors. Each of those constructors
 * sets only a local path or the mini and full media URL fields, plus an optional name, and leaves
 * everything else at its default. The no-arg constructor is the one Gson uses. Only the audit
 * timestamps go through DateTypeAdapter; the other fields map with Gson's defaults.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;

import java.io.Serializable;

/**
 * 报修申请的多媒体
 */
@Keep
public class RepairImageBean implements Serializable {

    @SerializedName("ID")
    private int id;
    @SerializedName("Loan_ApplyInfoID")
    private int loanApplyInfoID;
    @SerializedName("Type")
    private int type;//类型
    /**
     * The JSON keys say Video while the Java fields say media; only the annotation strings bind
     * them. If the server renames a key, change the string here.
     */
    @SerializedName("VideoCode")
    private String mediaCode;//多媒体编号
    @SerializedName("VideoName")
    private String mediaName;
    @SerializedName("MinVideoRoute")
    private String mediaUrlMini;
    @SerializedName("MaxVideoRoute")
    private String mediaUrl;
    @SerializedName("OriginalPath")
    private String originalPath;//原文件路径
    @SerializedName("Status")
    private int status;
    private Object submitDate;//提交时间
    /**
     * The key ApplaySiteSolutionID must stay spelled exactly like this for Gson to match it. An
     * absent key leaves 0.
     */
    @SerializedName("ApplaySiteSolutionID")
    private int applySiteSolutionId;
    @SerializedName("Add_User")
    private String addUser;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Add_Time")
    private long addTime;
    @SerializedName("Edit_User")
    private String editUser;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Edit_Time")
    private long editTime;

    public RepairImageBean() {
    }

    /**
     * Sets only originalPath. id, type, status and the URL and name fields stay 0 or null.
     */
    public RepairImageBean(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * Sets just the two URL fields, so mediaName stays null and toString shows it as
     * mediaName='null'.
     */
    public RepairImageBean(String mediaUrlMini, String mediaUrl) {
        this.mediaUrlMini = mediaUrlMini;
        this.mediaUrl = mediaUrl;
    }

    /**
     * Takes the arguments in the order name, mini URL, full URL. All three are Strings, so
     * swapping two still compiles and silently stores them in the wrong fields.
     */
    public RepairImageBean(String mediaName, String mediaUrlMini, String mediaUrl) {
        this.mediaName = mediaName;
        this.mediaUrlMini = mediaUrlMini;
        this.mediaUrl = mediaUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLoanApplyInfoID() {
        return loanApplyInfoID;
    }

    public void setLoanApplyInfoID(int loanApplyInfoID) {
        this.loanApplyInfoID = loanApplyInfoID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaUrlMini() {
        return mediaUrlMini;
    }

    public void setMediaUrlMini(String mediaUrlMini) {
        this.mediaUrlMini = mediaUrlMini;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(Object submitDate) {
        this.submitDate = submitDate;
    }

    public int getApplySiteSolutionId() {
        return applySiteSolutionId;
    }

    public void setApplySiteSolutionId(int applySiteSolutionId) {
        this.applySiteSolutionId = applySiteSolutionId;
    }

    public String getAddUser() {
        return addUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getEditUser() {
        return editUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    @Override
    @NonNull
    public String toString() {
        // submitDate is printed unquoted through its own toString, unlike the String fields, so a
        // Double value shows with a decimal such as 3.0 and a missing one as submitDate=null.
        return "RepairImageBean{" +
                "id=" + id +
                ", loanApplyInfoID=" + loanApplyInfoID +
                ", type=" + type +
                ", mediaCode='" + mediaCode + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", mediaUrlMini='" + mediaUrlMini + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", originalPath='" + originalPath + '\'' +
                ", status=" + status +
                ", submitDate=" + submitDate +
                ", applySiteSolutionId=" + applySiteSolutionId +
                ", addUser='" + addUser + '\'' +
                ", addTime=" + addTime +
                ", editUser='" + editUser + '\'' +
                ", editTime=" + editTime +
                '}';
    }
}
