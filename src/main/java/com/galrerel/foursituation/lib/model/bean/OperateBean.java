/*
 * Gson model for one survey record that is both read from and sent to the server. Most fields have
 * setters so the client can fill in a record before serializing it. imgId and key can only be
 * written, while date can only be read, so date is set only by parsing. Both date fields pass
 * through DateTypeAdapter in each direction.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;

import java.io.Serializable;

/**
 * 虫情调查记录（CQCheck），JSON 键带 "CK_" 前缀：所属图片、调查人、联系电话、调查日期、审核专家和审核日期
 */
@Keep
public class OperateBean implements Serializable {
    @SerializedName("CK_ImgID")
    private long imgId;
    @SerializedName("CK_Key")
    private String key;
    @SerializedName("CK_AhCounter")
    private String ahCounter;
    @SerializedName("CK_Phone")
    private String phone;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("CK_Date")
    private long date;
    @SerializedName("CK_AuditExpert")
    private String auditExpert;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("CK_AuditDate")
    private long auditDate;
    /**
     * The Add_User and Edit_User keys also appear in PestBean and PestTypeBean. In this class they
     * are only set and never read back.
     */
    @SerializedName("Add_User")
    private String addUser;
    @SerializedName("Edit_User")
    private String editUser;

    public void setImgId(long imgId) {
        this.imgId = imgId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAhCounter() {
        return ahCounter;
    }

    public void setAhCounter(String ahCounter) {
        this.ahCounter = ahCounter;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getDate() {
        return date;
    }

    public String getAuditExpert() {
        return auditExpert;
    }

    public void setAuditExpert(String auditExpert) {
        this.auditExpert = auditExpert;
    }

    public long getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(long auditDate) {
        this.auditDate = auditDate;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }
}
