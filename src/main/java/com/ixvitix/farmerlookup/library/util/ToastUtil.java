/*
 * Keeps one Toast shared by every call, so a new message replaces the text of the visible toast
 * instead of queueing another. The resource and CharSequence overloads resolve text through the
 * application context and pass it to the six-argument showPrompt. That method fills in defaults:
 * gravity -1 places the toast at the bottom, lifted 50 dp, and duration -1 means short.
 * showDebugInfo reuses the same toast but only in debug builds. clearToast hides the toast, and
 * reset drops it so the next call builds a new one.
 */
package com.ixvitix.farmerlookup.library.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.galrerel.android.base.lib.base.BasicApplication;
import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.sdk.log.LogUtil;

/**
 * <p>
 * 消息提示框
 * </p>
 */
public class ToastUtil {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    /**
     * Created lazily by whichever path runs first, then shared by debug and normal prompts alike.
     */
    private static Toast mToast;

    /**
     * 只在debug版本模式下显示
     *
     * @param text 要显示的内容
     */
    public static void showDebugInfo(CharSequence text) {
        showDebugInfo(text, true);
    }

    /**
     * 只在debug版本模式下显示
     *
     * @param text     要显示的内容
     * @param needPrit 是否需要打印到控制台
     */
    @SuppressLint("ShowToast")
    public static synchronized void showDebugInfo(CharSequence text, boolean needPrit) {
        if (DebugModeUtil.isDebugMode()) {
            if (mToast != null) {
                // A reused toast keeps the gravity and duration that the last showPrompt call set,
                // because this path changes only the text.
                mToast.setText(text);
            } else {
                mToast = Toast.makeText(BasicApplication.getContext(), text, LENGTH_SHORT);
            }
            mToast.show();
            if (needPrit) {
                // Printed to standard output, whereas showPrompt logs through LogUtil.
                System.out.println("Toast- " + text);
            }
        }
    }

    /**
     * 只在debug版本模式下显示
     *
     * @param resId 要显示的信息id
     */
    public static void showDebugInfo(@StringRes int resId) {
        showDebugInfo(BasicApplication.getContext().getResources().getString(resId));
    }

    public static void showPrompt(@StringRes int resId) {
        showPrompt(BasicApplication.getContext().getResources().getString(resId));
    }

    public static void showPrompt(CharSequence text) {
        // Gravity -1 selects the default bottom placement, and the zero offsets are then
        // overwritten.
        showPrompt(text, LENGTH_SHORT, -1, 0, 0);
    }

    public static void showPrompt(@StringRes int resId, int duration) {
        Context context = BasicApplication.getContext();
        showPrompt(context, context.getResources().getString(resId), duration, -1, 0, 0);
    }

    public static void showPrompt(@StringRes int resId, int duration, int gravity) {
        Context context = BasicApplication.getContext();
        showPrompt(context, context.getResources().getString(resId), duration, gravity, 0, 0);
    }

    public static void showPrompt(@StringRes int resId, int duration, int gravity, int xOffset, int yOffset) {
        Context context = BasicApplication.getContext();
        showPrompt(context, context.getResources().getString(resId), duration, gravity, xOffset, yOffset);
    }

    public static void showPrompt(CharSequence text, int duration) {
        showPrompt(BasicApplication.getContext(), text, duration, -1, 0, 0);
    }

    public static void showPrompt(CharSequence text, int duration, int gravity) {
        showPrompt(BasicApplication.getContext(), text, duration, gravity, 0, 0);
    }

    /**
     * 显示Toast
     *
     * @param text     要显示的消息
     * @param duration Toast的显示时长{@link ToastUtil#LENGTH_SHORT}, {@link ToastUtil#LENGTH_LONG}
     * @param gravity  消息显示的位置，为-1时显示在下方
     * @param xOffset  水平方向偏移量，单位为像素
     * @param yOffset  垂直方向偏移量，单位为像素
     */
    public static void showPrompt(CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        showPrompt(BasicApplication.getContext(), text, duration, gravity, xOffset, yOffset);
    }

    /**
     * 显示Toast
     */
    public static synchronized void showPrompt(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        if (mToast == null) {
            // The context and text given here matter only on first creation; later calls reuse
            // this toast no matter which context they pass, and the text is set again below.
            mToast = Toast.makeText(context, text, LENGTH_SHORT);
        }
        // With gravity -1, any caller offsets are discarded: x becomes 0 and y becomes 50 dp
        // converted to pixels by DensityUtil.
        if (gravity == -1) {
            gravity = Gravity.BOTTOM;// 默认
            xOffset = 0;
            yOffset = DensityUtil.dip2px(50.0F);// 底部距离
        }
        mToast.setGravity(gravity, xOffset, yOffset);
        // Duration -1 maps to LENGTH_SHORT; any other value, such as LENGTH_LONG, is passed
        // through unchanged.
        mToast.setDuration(duration == -1 ? LENGTH_SHORT : duration);
        mToast.setText(text);
        mToast.show();
        LogUtil.d("Toast- " + text);
    }

    /**
     * 立即取消弹框
     */
    public static void clearToast() {
        if (mToast != null) {
            // Cancelling hides the toast but keeps the object, so the next prompt reuses it.
            mToast.cancel();
        }
    }

    /**
     * 弹框销毁
     */
    public static void reset() {
        // After this, the next call creates a new Toast from the application context.
        mToast = null;
    }
}
