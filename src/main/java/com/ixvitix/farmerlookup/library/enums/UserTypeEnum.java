/*
 * Three user kinds, each wrapping an EnumItem with a numeric code string. The codes equal the
 * ordinals here: NORMAL is 0, GUEST is 1 and GUEST_READ_ONLY is 2.
 */
package com.ixvitix.farmerlookup.library.enums;

import android.support.annotation.Keep;

import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.Serializable;

/**
 * 用户类型（User_Type，UserTypeAdapter 按 key 读写，key 为数字）
 */
@Keep
public enum UserTypeEnum implements EnumItem.IEnumItem, Serializable {

    NORMAL("0", "普通用户"),
    GUEST("1", "游客"),
    GUEST_READ_ONLY("2", "演示用户");

    private EnumItem item;

    /**
     * The middle EnumItem argument is 0 for every constant; only the code and the label differ.
     */
    UserTypeEnum(String code, String name) {
        setEnumItem(new EnumItem(code, 0, name));
    }

    @Override
    public EnumItem getEnumItem() {
        return item;
    }

    /**
     * Public, so replacing an item changes that constant everywhere it is used.
     */
    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
