/*
 * Two page markers, each wrapping an EnumItem whose code matches the constant name, EX or REQ,
 * alongside a Chinese label.
 */
package com.ixvitix.farmerlookup.library.enums;

import android.support.annotation.Keep;

import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.Serializable;

/**
 * 用户行为所在页面（key 为页面标识，PageTypeAdapter 按描述读写）
 */
@Keep
public enum PageNameEnum implements EnumItem.IEnumItem, Serializable {

    EX("EX", "退出"),
    REQ("REQ", "网络请求");

    private EnumItem item;

    /**
     * The second EnumItem argument is fixed at 0 for both constants.
     */
    PageNameEnum(String code, String name) {
        setEnumItem(new EnumItem(code, 0, name));
    }

    @Override
    public EnumItem getEnumItem() {
        return item;
    }

    /**
     * Because enum constants are shared, an item set here is seen by every caller.
     */
    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
