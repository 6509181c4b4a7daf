/*
 * Implements the full-screen and notch queries of BaseFullScreenService through ROM classes looked
 * up by name with reflection, so the code still runs on devices that lack them. Each reflective
 * call is wrapped in a catch that logs and falls back to a neutral result: false for hasNotch and
 * for the flag setter, and {0, 0} for getNotchSize. setFullScreenWindow chooses the API 28 path
 * first, then the ROM flag when a notch is reported, and otherwise the inherited behaviour.
 */
package com.galrerel.android.sdk.notch.impl;

import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.galrerel.android.sdk.notch.base.BaseFullScreenService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Notch handling for EMUI, through the HwNotchSizeUtil and LayoutParamsEx classes of the ROM.
 */
public class HuaweiNotchImpl extends BaseFullScreenService {

    /**
     * 刘海屏全屏显示 FLAG
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    @Override
    public void setFullScreenWindow(Window window) {
        // From API 28 the inherited short-edges method is used and the ROM lookup is skipped
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFullScreenWindowLayoutInDisplayCutoutShortEdges(window);
        } else if (hasNotch()) {
            setFullScreenWindowLayoutInDisplayCutout(window);
        } else {
            super.setFullScreenWindow(window);
        }
    }

    @Override
    public boolean hasNotch() {
        boolean isHas = false;
        try {
            // The class is loaded through the class loader of the application supplied by the base
            // service.
            ClassLoader cl = getApplication().getClassLoader();
            Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is looked up with no parameters and invoked with the Class object
            // as receiver; the result is unboxed to a boolean.
            isHas = (boolean) get.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen not found.");
        }
        return isHas;
    }

    /**
     * @return [width, height]，非华为 ROM 为 [0, 0]
     */
    @Override
    public int[] getNotchSize() {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = getApplication().getClassLoader();
            Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("getNotchSize");
            // The ROM's array replaces the default only if the whole lookup and call succeed.
            ret = (int[]) get.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
            Log.e("test", "getNotchSize not found.");
        }
        return ret;
    }

    public boolean setFullScreenWindowLayoutInDisplayCutout(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor<?> con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            // A LayoutParamsEx wrapper is built around the window's current attributes, and the
            // flag is added through it.
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
            // The decor view's layout params are sent back to the window manager so the window,
            // already attached, is laid out again with them.
            window.getWindowManager().updateViewLayout(window.getDecorView(), window.getDecorView().getLayoutParams());
            return true;
        } catch (Exception e) {
            Log.e("test", "addHwFlags not found.");
        }
        return false;
    }
}
