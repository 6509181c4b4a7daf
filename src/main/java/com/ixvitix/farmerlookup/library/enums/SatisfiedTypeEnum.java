/*
 * Three satisfaction levels, each wrapping an EnumItem. Codes run from 1 to 3 while ordinals run
 * from 0 to 2, so SATISFIED has ordinal 0 but code "1".
 */
package com.ixvitix.farmerlookup.library.enums;

import android.support.annotation.Keep;

import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.Serializable;

/**
 * 回访满意度（SatisfactionID，SatisfiedTypeAdapter 按 key 读写）
 */
@Keep
public enum SatisfiedTypeEnum implements EnumItem.IEnumItem, Serializable {

    SATISFIED("1", "满意"),
    GENERAL("2", "一般"),
    DISSATISFIED("3", "不满意");

    private EnumItem item;

    /**
     * Each constant passes 0 as the second EnumItem argument.
     */
    SatisfiedTypeEnum(String code, String name) {
        setEnumItem(new EnumItem(code, 0, name));
    }

    @Override
    public EnumItem getEnumItem() {
        return item;
    }

    /**
     * Public, so swapping an item alters that shared constant for all callers.
     */
    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
