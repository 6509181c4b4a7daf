/*
 * Holds one enum entry's string key, a string resource id for its display text, and an optional
 * remark, with setters for every field. getItemValue(Context) turns the resource id into text and
 * returns null when the Context is null. The nested IEnumItem interface lets enum constants expose
 * and replace their EnumItem, and EnumHelper relies on it for every lookup.
 */
package com.galrerel.android.base.lib.enums;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * <pre>
 *     desc   : 枚举元素封装
 * </pre>
 */
public class EnumItem {
    /**
     * 类型key
     */
    private String itemKey;
    /**
     * 类型显示值
     */
    private @StringRes int itemValue;
    /**
     * 类型描述
     */
    private String itemRemark;

    /**
     * Leaves the key and remark null and the resource id 0 until the setters run.
     */
    public EnumItem() {
        super();
    }

    public EnumItem(String itemKey, @StringRes int itemValue) {
        super();
        this.itemKey = itemKey;
        this.itemValue = itemValue;
    }

    public EnumItem(String itemKey, @StringRes int itemValue, String itemRemark) {
        super();
        this.itemKey = itemKey;
        this.itemValue = itemValue;
        this.itemRemark = itemRemark;
    }

    /**
     * Resolves through the Context, so the text follows its resources; the no-argument
     * getItemValue returns the raw id instead.
     */
    public String getItemValue(Context context) {
        if (context != null) {
            return context.getString(itemValue);
        } else {
            return null;
        }
    }


    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public int getItemValue() {
        return itemValue;
    }

    public void setItemValue(int itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    @Override
    public String toString() {
        return "EnumItem{" +
                "itemKey='" + itemKey + '\'' +
                ", itemRemark='" + itemRemark + '\'' +
                ", itemValue=" + itemValue +
                '}';
    }

    /**
     * 获取枚举内的对象实例
     */
    public interface IEnumItem {
        EnumItem getEnumItem();

        void setEnumItem(EnumItem enumItem);
    }
}
