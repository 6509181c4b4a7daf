package com.galrerel.android.base.lib.utils;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.view.View;

/**
 * 控件相关工具类
 *
 */

public class ViewUtil {

    /**
     * 获取Activity中的控件
     *
     * @param activity
     * @param id       控件id
     * @param <T>      控件类型
     * @return 不为空返回控件，否则返回空
     */
    public static <T extends View> T $(Activity activity, @IdRes int id) {
        if (activity != null) {
            // The result type is inferred from the caller, so a wrong T fails with
            // ClassCastException at the call site, not here.
            return activity.findViewById(id);
        }

        return null;
    }

    /**
     * 从父控件中获取子控件
     *
     * @param parentView
     * @param id         控件id
     * @param <T>        控件类型
     * @return 不为空返回控件，否则返回空
     */
    public static <T extends View> T $(View parentView, @IdRes int id) {
        if (parentView != null) {
            return parentView.findViewById(id);
        }

        return null;
    }

    /**
     * 为Activity中的控件设置监听器
     *
     * @param activity
     * @param listener
     * @param ids
     */
    public static void $(Activity activity, View.OnClickListener listener, @IdRes int... ids) {
        if (activity != null) {
            // An empty ids list does nothing, and ids not found are skipped silently.
            for (int id : ids) {
                View v = $(activity, id);
                if (v != null) {
                    // A null listener clears any existing click handler on these views.
                    v.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * 为childView的控件设置监听器
     *
     * @param parentView
     * @param listener
     * @param ids
     */
    public static void $(View parentView, View.OnClickListener listener, @IdRes int... ids) {
        // A null parent skips every id without error, the same as the Activity overload.
        if (parentView != null) {
            for (int id : ids) {
                View v = $(parentView, id);
                if (v != null) {
                    v.setOnClickListener(listener);
                }
            }
        }
    }
}
