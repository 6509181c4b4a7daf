/*
 * Keeps a process-wide stack of activities in a static field, shared by the lazily created
 * singleton and by getActivityStack. Pushes and removals are expected to come from lifecycle
 * callbacks. currentActivity reads the top of the stack, and finishAllActivity finishes every
 * remaining activity and empties the stack.
 */
package com.galrerel.foursituation.lib.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：由 BaseApplication 的生命周期回调维护
 */
public class AppManager {

    /**
     * Static, so every caller and the singleton see the same stack.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static volatile AppManager sInstance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sInstance == null) {
            synchronized (AppManager.class) {
                if (sInstance == null) {
                    sInstance = new AppManager();
                }
            }
        }
        return sInstance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * 添加Activity到栈顶
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移除指定的Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取当前Activity（栈顶），栈为空时返回 null
     */
    public Activity currentActivity() {
        // add appends to the end, so lastElement is the most recently added activity.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Iterating over a copy lets finish callbacks call removeActivity without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
