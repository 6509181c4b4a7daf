/*
 * Looks up constants of enums that implement EnumItem.IEnumItem by scanning
 * enumClass.getEnumConstants() in declaration order and returning the first match. Matches can be
 * made on the item key, on the item remark, or on the display string resolved through a Context.
 * Lookups return null when an argument is null or nothing matches, while getEnumList returns an
 * empty list for a null class.
 */
package com.galrerel.android.base.lib.enums;

import android.content.Context;

import com.galrerel.android.base.lib.utils.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 枚举辅助类
 * </pre>
 */
public class EnumHelper {

    /**
     * 获取枚举列表
     */
    public static <T extends EnumItem.IEnumItem> List<EnumItem> getEnumList(Class<T> enumClass) {
        List<EnumItem> itemList = new ArrayList<>();
        if (enumClass != null) {
            for (EnumItem.IEnumItem iEnumItem : enumClass.getEnumConstants()) {
                if (iEnumItem != null) {
                    // Only the constant is null-checked, so a constant whose getEnumItem() returns
                    // null adds a null entry.
                    itemList.add(iEnumItem.getEnumItem());
                }
            }
        }
        return itemList;
    }


    /**
     * 获取枚举详细信息
     */
    public static <T extends EnumItem.IEnumItem> T getEnumInfo(Class<T> enumClass, String enumKey) {
        if (enumClass != null && enumKey != null) {
            for (EnumItem.IEnumItem iEnumItem : enumClass.getEnumConstants()) {
                if (iEnumItem != null && iEnumItem.getEnumItem() != null
                        && Objects.equals(iEnumItem.getEnumItem().getItemKey(), enumKey)) {
                    // The cast is unchecked, but the constant comes from enumClass itself, so it
                    // is of type T.
                    return (T) iEnumItem;
                }
            }
        }
        return null;
    }

    /**
     * 通过key获取显示值
     */
    public static <T extends EnumItem.IEnumItem> EnumItem getEnumItem(Class<T> enumClass, String itemKey) {
        if (itemKey != null) {
            // Reuses the key scan, then reads the EnumItem off the matched constant; for example,
            // SexEnum with key "woman" returns the item holding R.string.sex_woman.
            T enumInfo = getEnumInfo(enumClass, itemKey);
            if (enumInfo != null && enumInfo.getEnumItem() != null
                    && Objects.equals(enumInfo.getEnumItem().getItemKey(), itemKey)) {
                return enumInfo.getEnumItem();
            }
        }
        return null;
    }

    /**
     * 通过显示值获取key
     */
    public static <T extends EnumItem.IEnumItem> EnumItem getEnumItem(Class<T> enumClass, Context context, String value) {
        if (enumClass != null && context != null && value != null) {
            for (EnumItem.IEnumItem iEnumItem : enumClass.getEnumConstants()) {
                if (iEnumItem != null && iEnumItem.getEnumItem() != null) {
                    EnumItem enumItem = iEnumItem.getEnumItem();
                    // Compares against the text resolved from the Context's resources, so whether
                    // a value matches depends on those resources.
                    if (value.equals(context.getString(enumItem.getItemValue()))) {
                        return enumItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过实例化的枚举类获取枚举类型
     */
    public static <T extends EnumItem.IEnumItem> EnumItem getEnumItem(T enumClass) {
        if (enumClass != null) {
            // Returns the constant's own EnumItem, which may itself be null.
            return enumClass.getEnumItem();
        }
        return null;
    }

    /**
     * 通过描述获取枚举详细信息
     */
    public static <T extends EnumItem.IEnumItem> T getEnumInfoByRemark(Class<T> enumClass, String remark) {
        if (enumClass != null && remark != null) {
            // 遍历类型
            for (EnumItem.IEnumItem iEnumItem : enumClass.getEnumConstants()) {
                // 循环取得枚举内容并判断是否存在传入的值
                if (iEnumItem != null && iEnumItem.getEnumItem() != null
                        && Objects.equals(iEnumItem.getEnumItem().getItemRemark(), remark)) {
                    // Example: remark "女" with SexEnum returns WOMAN.
                    return (T) iEnumItem;
                }
            }
        }
        return null;
    }
}
