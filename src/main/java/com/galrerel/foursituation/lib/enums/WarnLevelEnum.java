/*
 * Four warning levels, each wrapping an EnumItem whose code is "1" to "4" and whose name is the
 * display label. The value slot of that item carries a color resource id rather than a plain
 * number, so the level color is read back from the item's value.
 */
package com.galrerel.foursituation.lib.enums;

import android.support.annotation.ColorRes;

import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.foursituation.lib.R;

public enum WarnLevelEnum implements EnumItem.IEnumItem {

    LEVEL_BLUE("1", R.color.sq_warn_blue, "蓝色预警"),
    LEVEL_YELLOW("2", R.color.sq_warn_yellow, "黄色预警"),
    LEVEL_ORANGE("3", R.color.sq_warn_orange, "橙色预警"),
    LEVEL_RED("4", R.color.sq_warn_red, "红色预警");

    private EnumItem item;

    WarnLevelEnum(String code, @ColorRes int color, String name) {
        setEnumItem(new EnumItem(code, color, name));
    }

    /**
     * Inner subclass of EnumItem that keeps a color in its own field instead of the value slot;
     * only the four-argument constructor sets it, and the other constructors leave it 0. As a
     * non-static inner class, an instance needs an enclosing enum constant.
     */
    public class MyEnumItem extends EnumItem {

        private int   color;

        public MyEnumItem() {
            super();
        }

        public MyEnumItem(String code, int value) {
            super(code, value);
        }

        public MyEnumItem(String code, int value, String name) {
            super(code, value, name);
        }

        public MyEnumItem(String code, int value, @ColorRes int color, String name) {
            super(code, value, name);
            this.setColor(color);
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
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
