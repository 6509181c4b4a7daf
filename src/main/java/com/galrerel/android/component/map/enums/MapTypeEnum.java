/*
 * Map display modes, each paired with a short code and a label held in an EnumItem.
 */
package com.galrerel.android.component.map.enums;

import com.galrerel.android.base.lib.enums.EnumItem;

/**
 * 地图类型
 *
 */
public enum  MapTypeEnum implements EnumItem.IEnumItem {
    /**
     * 普通矢量地图模式
     */
    MAP_TYPE_NORMAL("normal", "矢量地图模式"),
    /**
     * 卫星地图模式
     */
    MAP_TYPE_SATELLITE("satellite", "卫星地图模式"),
    /**
     * 夜景地图模式
     */
    MAP_TYPE_NIGHT("night", "夜景地图模式"),
    /**
     * 导航地图模式
     */
    MAP_TYPE_NAVI("navi", "导航地图模式");

    private EnumItem item;

    MapTypeEnum(String code, String desc) {
        // All four constants pass the same 0 as the middle argument, so only the code and
        // description tell them apart.
        setEnumItem(new EnumItem(code, 0, desc));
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
