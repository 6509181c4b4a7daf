/*
 * Acts as the application delegate: it stores the Application as a shared context and this object
 * as the shared instance. It then registers lifecycle callbacks that add each matching activity to
 * the AppManager stack when it is created and remove it when it is destroyed. Static helpers send
 * local broadcasts through LocalBroadcastManager using getContext, which falls back to
 * BasicApplication's context when none was stored. finishAllActivity, logout and exit act on that
 * stack. exit also clears toasts and the session and ends the process, except when the session
 * reports a platform start.
 */
package com.galrerel.webapp.lib.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvitix.farmerlookup.library.model.storage.Session;
import com.galrerel.android.base.lib.base.BasicApplication;
import com.galrerel.android.base.lib.base.IApplicationDelegate;
import com.galrerel.android.base.lib.utils.ConfigUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;

/**
 * @desc: Application管理类：存放全局会话环境，用于提供 Application context 和 等主framework的关联<br/>
 * 包括LocalBroadcast的创建。
 */
public class BaseApplication implements IApplicationDelegate {
    private static BaseApplication mInstance;
    // 上下文环境
    private static Context mContext;

    /**
     * Class-name prefix for activities tracked on the stack; exit also compares it with
     * ConfigUtil's package name.
     */
    private final String mPackageName = "com.galrerel.webapp";

    @Override
    public void onCreate(Application app) {
        init(app);
    }

    @Override
    public void onTerminate() {
    }

    public void init(Application app) {
        mContext = app;
        mInstance = this;

        // A null app still sets the context and instance but registers no callbacks, so this
        // delegate then tracks no activities.
        if (app != null) {
            app.registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        }
    }

    private boolean isMyActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Matches by class-name prefix, e.g. com.galrerel.webapp.main.MainActivity, or by the
        // exact WebActivity name; a subclass of WebActivity in another package does not match.
        return activity.getClass().getName().startsWith(mPackageName) || "com.galrerel.android.base.web.WebActivity".equals(activity.getClass().getName());
    }

    class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (isMyActivity(activity)) {
                AppManager.getAppManager().addActivity(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (isMyActivity(activity)) {
                AppManager.getAppManager().removeActivity(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    public BaseApplication() {
    }

    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        try {
            // Failures while registering are printed and swallowed, so the caller gets no signal
            // that the receiver was not registered.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        try {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void sendLocalBroadcast(Intent intent) {
        // Unlike the register helpers, this does not catch exceptions; sendBroadcastSync runs
        // matching receivers on the calling thread before it returns.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(intent);
    }

    /**
     * 分配内存不够时，进行垃圾回收。
     */
    @Override
    public void onLowMemory() {
        System.gc();
    }

    /**
     * 内存紧张时，不论级别都进行垃圾回收。
     */
    @Override
    public void onTrimMemory(int level) {
        // The level argument is ignored, and every trim request leads to the same collection
        // request.
        System.gc();
    }

    public static Context getContext() {
        if (mContext != null)
            return mContext;
        else
            return BasicApplication.getContext();
    }

    public static void setContext(Context app) {
        mContext = app;
    }

    public static BaseApplication getInstance() {
        // 双重校验方式单例
        if (mInstance == null) {
            // If no delegate has run init yet, this creates a bare instance whose init was never
            // called, so that instance has registered no lifecycle callbacks.
            synchronized (BaseApplication.class) {
                if (mInstance == null) {
                    mInstance = new BaseApplication();
                }
            }
        }
        return mInstance;
    }

    public static void setInstance(BaseApplication instance) {
        BaseApplication.mInstance = instance;
    }

    public void logout(Activity activity) {
        try {
            // Finishes every tracked activity except the one passed in and those already
            // finishing; passing null finishes all of them. Any exception stops the loop and is
            // only printed.
            for (Activity act : AppManager.getActivityStack()) {
                if (act != null && act != activity && !act.isFinishing())
                    act.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void exit() {
        // 结束所有Activity
        finishAllActivity();

        // 如果是宿主程序启动，则不主动杀掉进程
        if (Session.getInstance().isPlatformStartEnable()) {
            return;
        }

        // 提示信息隐藏
        ToastUtil.reset();

        // Session 清空
        Session.recycle();

        // 必须放在自己的流程的末尾出退出JVM
        if (mPackageName.equals(ConfigUtil.getMyPackageName())) {
            // Reached only when ConfigUtil reports this module's own package name; in any other
            // case exit ends here and the process keeps running.
            android.os.Process.killProcess(android.os.Process.myPid());
            // 强行退出虚拟机
            System.exit(0);
        }
    }

    public void finishAllActivity() {
        // Delegates to AppManager, whose stack the lifecycle callbacks above fill and empty.
        AppManager.getAppManager().finishAllActivity();
    }
}
