/*
 * Shares one static stack of Activity instances through a lazily created singleton. Callers add
 * and remove entries themselves. finishAllActivity finishes each non-null entry, then empties the
 * stack.
 */
package com.ixvitix.farmerlookup.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<>();
    private static volatile AppManager instance;

    private AppManager() {
    }

    /**
     * Double-checked locking. Because the field is volatile, the unlocked first check sees a fully
     * built instance, and the locked second check prevents two instances being created.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // 先复制一份，finish 时 onDestroy 可能回调 removeActivity
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Clearing after the loop drops any entries still held, because finish() in this code does
        // not itself call removeActivity.
        activityStack.clear();
    }
}
