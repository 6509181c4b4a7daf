/*
 * Handles full-screen windows and notch details on Xiaomi ROMs. Notch presence comes from the
 * ro.miui.notch system property, read by reflection through the Application stored by initImpl.
 * Notch size comes from the system's notch_width and notch_height dimension resources.
 * setFullScreenWindow picks among three ways of going full screen, depending on API level and that
 * notch check.
 */
package com.galrerel.android.sdk.notch.impl;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;

import com.galrerel.android.sdk.notch.base.BaseFullScreenService;

import java.lang.reflect.Method;

public class XiaomiNotchImpl extends BaseFullScreenService {


    /**
     * window extra flags for notch screens
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00000100;

    public static final int FLAG_NOTCH_PORTRAIT = 0x00000200;

    public static final int FLAG_NOTCH_HORIZONTAL = 0x00000400;

    @Override
    public void initImpl(Application application) {
        super.initImpl(application);
    }

    @Override
    public void setFullScreenWindow(Window window) {
        // From API 28 the platform cutout mode is used. Below it, notched devices get the extra
        // window flags and others only FLAG_FULLSCREEN.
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
            // getApplication is null until initImpl has run, so this throws here and the catch
            // turns it into false, as it does for a missing class, method or property.
            ClassLoader cl = getApplication().getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("rawtypes")
            Class[] typeParams = new Class[2];
            typeParams[0] = String.class;
            typeParams[1] = int.class;
            Method getInt = SystemProperties.getMethod("getInt", typeParams);
            //参数
            Object[] params = new Object[2];
            params[0] = "ro.miui.notch";
            params[1] = 0;
            Integer hasNotch = (Integer) getInt.invoke(SystemProperties, params);
            // getInt returns the default 0 when the property is unset, so only a value of exactly
            // 1 counts as a notch.
            if (hasNotch == 1) {
                isHas = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHas;
    }


    @Override
    public int[] getNotchSize() {
        // Uses the stored Application, so initImpl must have been called first.
        return getNotchSize(getApplication());
    }

    /**
     *
     * @param context:
     * @return return [width, height]
     */
    static public int[] getNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        Resources resources = context.getResources();
        int id = resources.getIdentifier("notch_width", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so a missing dimen leaves that slot
        // at 0; with only notch_height defined the result is {0, height}.
        if (id > 0) {
            ret[0] = resources.getDimensionPixelSize(id);
        }
        id = resources.getIdentifier("notch_height", "dimen", "android");
        if (id > 0) {
            ret[1] = resources.getDimensionPixelSize(id);
        }
        return ret;
    }


    /**
     * notch height from the system "notch_height" dimen, or 0 if absent.
     */
    public static int getNotHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Width counterpart of getNotHeight, returning 0 when the notch_width dimen is absent.
     */
    public static int getNotWidth(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("notch_width", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public boolean setFullScreenWindowLayoutInDisplayCutout(Window window) {
        try {
            Method addExtraFlags = Window.class.getMethod("addExtraFlags", int.class);
            // Adds 0x100 | 0x200 = 0x300. A failed lookup or call is logged and reported as false.
            addExtraFlags.invoke(window, FLAG_NOTCH_SUPPORT | FLAG_NOTCH_PORTRAIT );
            return true;
        } catch (Exception e) {
            Log.e("test", "addExtraFlags not found.");
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean getIsNotchHideOpen(Context context) {
        // Reads the global force_black setting, which counts as on only when it equals 1; an
        // absent setting reads as 0.
        return Settings.Global.getInt(context.getContentResolver(), "force_black", 0) == 1;
    }
}
