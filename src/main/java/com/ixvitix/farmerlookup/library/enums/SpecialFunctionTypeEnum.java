/*
 * Three optional features, each wrapping an EnumItem whose code is a lowercase word: remote, ptz
 * or repair. Matching a key against these uses that code string, not the constant name.
 */
package com.ixvitix.farmerlookup.library.enums;

import android.support.annotation.Keep;

import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.Serializable;

/**
 * 项目特殊功能开启标识（PROJ_ParamStr 中逗号分隔的 key）
 */
@Keep
public enum SpecialFunctionTypeEnum implements EnumItem.IEnumItem, Serializable {

    REMOTE_CONTROL("remote", "远程控制"),
    CAMERA_PTZ("ptz", "云台控制"),
    DEVICE_REPAIR("repair", "设备报修");

    private EnumItem item;

    /**
     * The code and the label differ per constant; the second EnumItem argument is always 0.
     */
    SpecialFunctionTypeEnum(String code, String name) {
        setEnumItem(new EnumItem(code, 0, name));
    }

    @Override
    public EnumItem getEnumItem() {
        return item;
    }

    /**
     * Public setter, so any replacement item is shared by every user of the constant.
     */
    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
