/*
 * Two run-log kinds, each wrapping an EnumItem. The code differs from the constant name for
 * CONDITION, whose code is "sen", so name() and the stored code cannot be used interchangeably.
 */
package com.ixvitix.farmerlookup.library.enums;

import android.support.annotation.Keep;

import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.Serializable;

/**
 * 程序运行日志类型（RunLogTypeAdapter 按 key 读写）
 */
@Keep
public enum RunLogTypeEnum implements EnumItem.IEnumItem, Serializable {

    CONDITION("sen", "条件触发"),
    TIME("time", "定时触发");

    private EnumItem item;

    /**
     * Only the code and the label vary; the middle EnumItem argument is always 0.
     */
    RunLogTypeEnum(String code, String name) {
        setEnumItem(new EnumItem(code, 0, name));
    }

    @Override
    public EnumItem getEnumItem() {
        return item;
    }

    /**
     * Public setter on a shared constant, so a replacement item is visible process-wide.
     */
    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
