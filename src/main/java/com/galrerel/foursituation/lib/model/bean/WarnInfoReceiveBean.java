/*
 * Carries one warning-message recipient as Gson reads and writes it, mapping each "WM_" key onto a
 * field. The two audit timestamps go through the DateTypeAdapter imported from the converter
 * package. Both timestamps start at construction time, so a JSON object that omits them keeps that
 * time instead of 0. Instances order by ascending id through compareTo, so lists of recipients can
 * be sorted without a separate comparator.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;
import com.galrerel.android.base.lib.utils.Objects;

import java.io.Serializable;

@Keep
public class WarnInfoReceiveBean implements Serializable, Comparable<WarnInfoReceiveBean> {

    @SerializedName("WM_ID")
    private int id;
    @SerializedName("WM_Name")
    private String name;
    @SerializedName("WM_Tel")
    private String telephone;
    @SerializedName("WM_Remark")
    private String remark;
    /**
     * These five ints are copied as-is from their JSON keys; nothing in the class checks or
     * combines them.
     */
    @SerializedName("WM_CQ")
    private int chongQing;
    @SerializedName("WM_BZ")
    private int baoQing;
    @SerializedName("WM_SQ")
    private int shangQing;
    @SerializedName("WM_MQ")
    private int miaoQing;
    @SerializedName("WM_ZQ")
    private int zaiQing;
    @SerializedName("Add_User")
    private String addUser;
    /**
     * The initializer runs through the implicit no-argument constructor that Gson uses, so a
     * missing "Add_Time" or "Edit_Time" key leaves the creation time in place.
     */
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Add_Time")
    private long addTime = System.currentTimeMillis();
    @SerializedName("Edit_User")
    private String editUser;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Edit_Time")
    private long editTime = System.currentTimeMillis();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getChongQing() {
        return chongQing;
    }

    public void setChongQing(int chongQing) {
        this.chongQing = chongQing;
    }

    public int getBaoQing() {
        return baoQing;
    }

    public void setBaoQing(int baoQing) {
        this.baoQing = baoQing;
    }

    public int getShangQing() {
        return shangQing;
    }

    public void setShangQing(int shangQing) {
        this.shangQing = shangQing;
    }

    public int getMiaoQing() {
        return miaoQing;
    }

    public void setMiaoQing(int miaoQing) {
        this.miaoQing = miaoQing;
    }

    public int getZaiQing() {
        return zaiQing;
    }

    public void setZaiQing(int zaiQing) {
        this.zaiQing = zaiQing;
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

    @NonNull
    @Override
    public String toString() {
        // Strings are quoted and numbers are not, so a null name prints as 'null' inside quotes,
        // and the timestamps print as raw milliseconds.
        return "WarnInfoReceiveBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", telephone='" + telephone + '\'' +
                ", remark='" + remark + '\'' +
                ", chongQing=" + chongQing +
                ", baoQing=" + baoQing +
                ", shangQing=" + shangQing +
                ", miaoQing=" + miaoQing +
                ", zaiQing=" + zaiQing +
                ", addUser='" + addUser + '\'' +
                ", addTime=" + addTime +
                ", editUser='" + editUser + '\'' +
                ", editTime=" + editTime +
                '}';
    }

    @Override
    public int compareTo(WarnInfoReceiveBean o) {
        // A null argument is treated as equal instead of raising an error.
        if (o == null) {
            return 0;
        }
        // Equal objects short-circuit to 0; otherwise the ids alone decide, so two different
        // recipients with the same id also compare as 0 and keep their relative order in a stable
        // sort such as Collections.sort.
        if (Objects.equals(o, this)) {
            return 0;
        }
        if (o.getId() == this.getId()) {
            return 0;
        } else {
            // Ascending by id: with this id 3 and o's id 7, o's id is larger, so -1 is returned
            // and this sorts first. Comparing instead of subtracting means extreme ids cannot
            // overflow.
            return o.getId() > this.getId() ? -1 : 1;
        }
    }
}
