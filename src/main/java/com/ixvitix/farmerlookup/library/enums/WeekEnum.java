/*
 * Seven weekdays, each wrapping an EnumItem with a numeric code. SUNDAY has code "0" though it is
 * declared last, so codes and ordinals disagree: MONDAY has ordinal 0 but code "1".
 */
package com.ixvitix.farmerlookup.library.enums;

import android.support.annotation.Keep;

import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.Serializable;

/**
 * 周枚举类型
 */
@Keep
public enum WeekEnum implements EnumItem.IEnumItem, Serializable {

    MONDAY("1", "周一"),
    TUESDAY("2", "周二"),
    WEDNESDAY("3", "周三"),
    THURSDAY("4", "周四"),
    FRIDAY("5", "周五"),
    SATURDAY("6", "周六"),
    SUNDAY("0", "周日");

    private EnumItem item;

    /**
     * Each constant passes 0 as EnumItem's second argument; only the code and the label vary.
     */
    WeekEnum(String code, String name) {
        setEnumItem(new EnumItem(code, 0, name));
    }

    @Override
    public EnumItem getEnumItem() {
        return item;
    }

    /**
     * Public setter on a shared constant, so a replaced item is seen by every caller.
     */
    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
