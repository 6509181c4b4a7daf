/*
 * Represents one warning record exchanged as JSON through Gson, with its "WR_" keys mapped onto
 * fields. Dates and audit times pass through the converter package's DateTypeAdapter. The level
 * and type values are turned into WarnLevelEnum and EarlyWarnTypeEnum by their own adapters.
 * Records come either from Gson via the empty constructor or from the eight-argument constructor.
 * In both cases the add and edit times default to construction time, while id, date and edit date
 * stay 0 until set.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;
import com.galrerel.foursituation.lib.converter.EarlyWarnTypeAdapter;
import com.galrerel.foursituation.lib.converter.WarnLevelAdapter;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.lib.enums.WarnLevelEnum;

import java.io.Serializable;

@Keep
public class WarnRecordBean implements Serializable {

    /**
     * Held as a long, unlike the int id of the recipient bean; it is 0 on a record built with
     * either constructor until setId or parsing fills it.
     */
    @SerializedName("WR_ID")
    private long id;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("WR_Date")
    private long date;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("WR_Edit_Date")
    private long editDate;
    /**
     * Both enum fields stay null when the JSON omits their key or a constructor caller passes
     * null; getLevel and getType substitute no default.
     */
    @JsonAdapter(WarnLevelAdapter.class)
    @SerializedName("WR_Level")
    private WarnLevelEnum level;
    @SerializedName("WR_Life")
    private int life;
    @SerializedName("WR_Man")
    private String man;
    @SerializedName("WR_Status")
    private String status;
    @SerializedName("WR_Text")
    private String text;
    @SerializedName("WR_Way")
    private String way;
    @JsonAdapter(EarlyWarnTypeAdapter.class)
    @SerializedName("WR_Type")
    private EarlyWarnTypeEnum type;
    @SerializedName("Add_User")
    private String addUser;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Add_Time")
    private long addTime = System.currentTimeMillis();
    @SerializedName("Edit_User")
    private String editUser;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Edit_Time")
    private long editTime = System.currentTimeMillis();

    /**
     * Gson builds instances through this empty constructor, which also lets the field initializers
     * set the audit times.
     */
    public WarnRecordBean() {
    }

    /**
     * Fills the fields a new record needs. id, date, editDate and editUser are not parameters, so
     * they stay 0 or null until set.
     */
    public WarnRecordBean(WarnLevelEnum level, int life, String man, String status, String text, String way, EarlyWarnTypeEnum type, String addUser) {
        this.level = level;
        this.life = life;
        this.man = man;
        this.status = status;
        this.text = text;
        this.way = way;
        this.type = type;
        this.addUser = addUser;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getEditDate() {
        return editDate;
    }

    public void setEditDate(long editDate) {
        this.editDate = editDate;
    }

    public WarnLevelEnum getLevel() {
        return level;
    }

    public void setLevel(WarnLevelEnum level) {
        this.level = level;
    }

    public int getLife() {
        return life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public EarlyWarnTypeEnum getType() {
        return type;
    }

    public void setType(EarlyWarnTypeEnum type) {
        this.type = type;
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
        // Enum values print through their toString and are wrapped in quotes like the strings, and
        // a null enum prints as 'null'.
        return "WarnRecordBean{" +
                "id=" + id +
                ", date=" + date +
                ", editDate=" + editDate +
                ", level='" + level + '\'' +
                ", life=" + life +
                ", man='" + man + '\'' +
                ", status='" + status + '\'' +
                ", text='" + text + '\'' +
                ", way='" + way + '\'' +
                ", type='" + type + '\'' +
                ", addUser='" + addUser + '\'' +
                ", addTime=" + addTime +
                ", editUser='" + editUser + '\'' +
                ", editTime=" + editTime +
                '}';
    }
}
