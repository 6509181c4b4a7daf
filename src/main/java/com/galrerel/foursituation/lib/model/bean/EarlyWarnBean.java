/*
 * Gson-mapped count of warnings of one type: EarlyWarnTypeAdapter turns WR_Type into an
 * EarlyWarnTypeEnum, and num gives the count.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrerel.foursituation.lib.converter.EarlyWarnTypeAdapter;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;

/**
 * 预警
 */
public class EarlyWarnBean {

    @JsonAdapter(EarlyWarnTypeAdapter.class)
    @SerializedName("WR_Type")
    private                 EarlyWarnTypeEnum type;

    @SerializedName("num")
    private                 int     number;

    public EarlyWarnTypeEnum getType() {
        return type;
    }

    public void setType(EarlyWarnTypeEnum type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @NonNull
    @Override
    public String toString() {
        // The type prints through the enum's default toString, which is its constant name such as
        // TYPE_CQ, not its code.
        return "EarlyWarnBean{" +
                "type='" + type + '\'' +
                ", number=" + number +
                '}';
    }
}
