/*
 * Fixed set of warning types, each holding one EnumItem built from a short code and a Chinese
 * label with value 0; callers read the code or label back through getEnumItem.
 */
package com.galrerel.foursituation.lib.enums;

import android.support.annotation.Keep;

import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.Serializable;

/**
 * 预警类型
 */
@Keep
public enum EarlyWarnTypeEnum implements EnumItem.IEnumItem, Serializable {
    TYPE_CQ("CQ", "虫情"),
    TYPE_SQ("SQ", "墒情"),
    TYPE_MQ("MQ", "苗情"),
    TYPE_ZQ("ZQ", "灾情")
    ;

    private EnumItem item;

    EarlyWarnTypeEnum(String code, String name) {
        setEnumItem(new EnumItem(code, 0, name));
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
