/*
 * Groups the app's enums; each constant builds an EnumItem from its key, display string resource
 * and remark so that EnumHelper can look it up.
 */
package com.galrerel.android.base.lib.enums;

import android.support.annotation.StringRes;

import com.galrerel.android.base.lib.R;

/**
 * <pre>
 *     desc   : 全部枚举内容
 * </pre>
 */
public class EnumList {

    /**
     * 性别枚举
     */
    public enum SexEnum implements EnumItem.IEnumItem {
        MAN("man", R.string.sex_man, "男"),
        WOMAN("woman", R.string.sex_woman, "女"),
        NEUTRAL("neutral", R.string.sex_neutral, "中性");

        /**
         * This initializer runs before the constructor body, which then replaces the placeholder
         * through setEnumItem.
         */
        private EnumItem item = new EnumItem();

        SexEnum(String key, @StringRes int value, String remark) {
            setEnumItem(new EnumItem(key, value, remark));
        }

        @Override
        public EnumItem getEnumItem() {
            return item;
        }

        @Override
        public void setEnumItem(EnumItem enumItem) {
            this.item = enumItem;
        }

    }
}
