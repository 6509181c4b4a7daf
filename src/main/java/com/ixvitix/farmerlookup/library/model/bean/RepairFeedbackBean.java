/*
 * Holds one follow-up visit record tied to a repair application, mapped by Gson from the JSON keys
 * in @SerializedName. SatisfiedTypeAdapter converts satisfaction between its JSON form and
 * SatisfiedTypeEnum, and DateTypeAdapter handles the time fields. Gson parses through the no-arg
 * constructor. The three-argument constructor builds a new record on the device and stamps its
 * date with the current clock.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;
import com.ixvitix.farmerlookup.library.converter.SatisfiedTypeAdapter;
import com.ixvitix.farmerlookup.library.enums.SatisfiedTypeEnum;

import java.io.Serializable;

/**
 * 回访数据
 */
@Keep
public class RepairFeedbackBean implements Serializable {

    @SerializedName("ID")
    private int id;
    @SerializedName("Loan_ApplyInfoID")
    private int loanApplyInfoId;
    @SerializedName("Results")
    private String content;//回访内容
    /**
     * The value under SatisfactionID becomes an enum constant only through SatisfiedTypeAdapter,
     * which decides how each JSON value maps to a constant.
     */
    @JsonAdapter(SatisfiedTypeAdapter.class)
    @SerializedName("SatisfactionID")
    private SatisfiedTypeEnum satisfaction;//满意度
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("FeedbackDate")
    private long date;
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

    public RepairFeedbackBean() {
    }

    /**
     * Sets only the link id, satisfaction, content and date. The fields id, addUser, addTime,
     * editUser and editTime stay 0 or null.
     */
    public RepairFeedbackBean(int loanApplyInfoId, SatisfiedTypeEnum satisfaction, String content) {
        this.loanApplyInfoId = loanApplyInfoId;
        this.content = content;
        this.satisfaction = satisfaction;
        // Goes through setDate rather than the field, so any logic later added to setDate also
        // runs here. The value is epoch milliseconds from the device clock.
        setDate(System.currentTimeMillis());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLoanApplyInfoId() {
        return loanApplyInfoId;
    }

    /**
     * Gson sets loanApplyInfoId from the Loan_ApplyInfoID key directly, so this setter is only for
     * callers in code.
     */
    public void setLoanApplyInfoID(int loanApplyInfoId) {
        this.loanApplyInfoId = loanApplyInfoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SatisfiedTypeEnum getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(SatisfiedTypeEnum satisfaction) {
        this.satisfaction = satisfaction;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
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
        // satisfaction is placed inside quotes and printed through the enum's own toString, so an
        // unset value shows as satisfaction='null'.
        return "RepairFeedbackBean{" +
                "id=" + id +
                ", loanApplyInfoID=" + loanApplyInfoId +
                ", content='" + content + '\'' +
                ", satisfaction='" + satisfaction + '\'' +
                ", date=" + date +
                ", addUser='" + addUser + '\'' +
                ", addTime=" + addTime +
                ", editUser='" + editUser + '\'' +
                ", editTime=" + editTime +
                '}';
    }
}
