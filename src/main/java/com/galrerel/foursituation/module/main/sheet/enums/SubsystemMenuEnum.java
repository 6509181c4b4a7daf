/*
 * Defines four subsystem menu entries, each holding a short code, a mipmap icon resource and a
 * display label wrapped in one EnumItem that the constructor stores and the getter returns.
 */
package com.galrerel.foursituation.module.main.sheet.enums;

import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.foursituation.main.R;

public enum SubsystemMenuEnum implements EnumItem.IEnumItem {
    SYSTEM_CQ("cq", R.mipmap.sq_ic_subsystem_cq_yellow, "虫情"),
    SYSTEM_SQ("sq", R.mipmap.sq_ic_subsystem_sq_blue, "墒情"),
    SYSTEM_MQ("mq", R.mipmap.sq_ic_subsystem_mq_green, "苗情"),
    SYSTEM_ZQ("zq", R.mipmap.sq_ic_subsystem_zq_red, "灾情");

    private EnumItem item;

    /**
     * Goes through setEnumItem, so item is set before any caller can read it.
     */
    SubsystemMenuEnum(String code, int iconRes, String name) {
        setEnumItem(new EnumItem(code, iconRes, name));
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
