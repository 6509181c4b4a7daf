/*
 * Three behavior kinds, each holding an EnumItem built from a short code and a Chinese label.
 * Every code here equals its constant's name.
 */
package com.ixvitix.farmerlookup.library.enums;

import android.support.annotation.Keep;

import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.Serializable;

/**
 * 用户行为类型（BehaviorTypeAdapter 按描述读写）
 */
@Keep
public enum BehaviorTypeEnum implements EnumItem.IEnumItem, Serializable {

    U_C("U_C", "用户点击"),
    R_A("R_A", "接口请求"),
    DE("DE", "退出应用");

    private EnumItem item;

    /**
     * Every constant passes 0 as EnumItem's second argument; only the code and the label vary.
     */
    BehaviorTypeEnum(String code, String name) {
        setEnumItem(new EnumItem(code, 0, name));
    }

    @Override
    public EnumItem getEnumItem() {
        return item;
    }

    /**
     * This is public, so replacing an item changes it for every user of that constant across the
     * process.
     */
    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
