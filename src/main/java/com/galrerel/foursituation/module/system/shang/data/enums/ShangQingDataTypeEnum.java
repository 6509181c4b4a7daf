/*
 * Names the row kinds of the data list, each with a short key and a display label; item view
 * models pass one to setItemType.
 */
package com.galrerel.foursituation.module.system.shang.data.enums;

import com.galrerel.android.base.lib.enums.EnumItem;

public enum ShangQingDataTypeEnum implements EnumItem.IEnumItem{
    NORMAL("normal", "普通数据类型"),
    TEMPERATURE("temp", "温度"),
    HUMIDITY("humidity", "湿度"),
    ;

    private ShangQingDataTypeEnum(String itemName, String itemValue) {
        // Zero is passed as the resource id because these types carry no icon.
        this.setEnumItem(new EnumItem(itemName, 0, itemValue));
    }

    private EnumItem item;

    @Override
    public EnumItem getEnumItem() {
        return this.item;
    }

    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
