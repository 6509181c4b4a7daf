/*
 * Hour-of-day choices, each wrapping an EnumItem whose code is the hour number as text and whose
 * name is the clock label, with value 0.
 */
package com.galrerel.foursituation.lib.enums;

import android.support.annotation.Keep;

import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.Serializable;

/**
 * 时间段枚举类型
 */
@Keep
public enum TimeBucketEnum implements EnumItem.IEnumItem, Serializable {

    ONE("1", "01:00"),
    TWO("2", "02:00"),
    THREE("3", "03:00"),
    FOUR("4", "04:00"),
    FIVE("5", "05:00"),
    SIX("6", "06:00"),
    SEVEN("7", "07:00"),
    EIGHT("8", "08:00"),
    NINE("9", "09:00"),
    TEN("10", "10:00"),
    ELEVEN("11", "11:00"),
    TWELVE("12", "12:00"),
    THIRTEEN("13", "13:00"),
    FOURTEEN("14", "14:00"),
    FIFTEEN("15", "15:00"),
    SIXTEEN("16", "16:00"),
    SEVENTEEN("17", "17:00"),
    EIGHTEEN("18", "18:00"),
    NINETEEN("19", "19:00"),
    TWENTY("20", "20:00"),
    TWENTY_ONE("21", "21:00"),
    TWENTY_TWO("22", "22:00"),
    TWENTY_THREE("23", "23:00"),
    /**
     * Midnight takes code "0" yet is declared last, so ordinal order runs 01:00 through 23:00 then
     * 00:00, while codes run 1 to 23 then 0.
     */
    TWENTY_FOUR("0", "00:00");

    private EnumItem item;

    TimeBucketEnum(String code, String time) {
        setEnumItem(new EnumItem(code, 0, time));
    }

    @Override
    public EnumItem getEnumItem() {
        return item;
    }

    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
