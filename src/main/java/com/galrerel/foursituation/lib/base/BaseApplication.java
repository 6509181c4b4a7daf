/*
 * Application delegate that stores the Application statically and registers lifecycle callbacks.
 * Those callbacks add this app's activities to the AppManager stack when created and remove them
 * when destroyed. Logout, exit and restart all close activities through that stack. The local
 * broadcast helpers get their Context from getContext, which falls back to BasicApplication until
 * init has stored the Application.
 */
package com.galrerel.foursituation.lib.base;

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

public class BaseApplication implements IApplicationDelegate {

    private static Application mContext;
    /**
     * Package prefix used both to pick which activities are tracked and to decide whether exit
     * kills the process.
     */
    private final String mPackageName = "com.galrerel.foursituation";
    private static BaseApplication mInstance;
    /**
     * Only create and destroy events act, so the AppManager stack holds exactly the tracked
     * activities still alive.
     */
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

    /**
     * 检查Activity是否属于当前应用程序
     */
    private boolean isMyActivity(Activity activity) {
        // Matches by class-name prefix, plus one named web activity that lives outside this
        // package.
        return activity != null && (activity.getClass().getName().startsWith(mPackageName) || "com.galrerel.android.base.web.WebActivity".equals(activity.getClass().getName()));
    }

    @Override
    public void onCreate(Application application) {
        init(application);
    }

    public void init(Application application) {
        mContext = application;
        // init replaces mInstance, so getInstance afterwards returns this delegate instead of
        // creating a fresh one.
        mInstance = this;
        if (mContext != null) {
            mContext.registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        }
    }

    //本地广播
    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter){
        // Registration errors are printed and swallowed, so the caller gets no failure signal.
        try {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver){
        try{
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void sendLocalBroadcast(Intent intent){
        // sendBroadcastSync delivers to matching receivers on the calling thread before returning.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(intent);
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {
        System.gc();
    }

    @Override
    public void onTrimMemory(int level) {
        System.gc();
    }

    public static Context getContext() {
        if (mContext != null) {
            return mContext;
        }

        // Used when init has not run yet, since mContext is then null.
        return BasicApplication.getContext();
    }

    public static Application getApplication() {
        return mContext;
    }

    public static BaseApplication getInstance() {
        // Double-checked lazy creation; an instance made here has not called init, so mContext
        // stays as it was.
        if (mInstance == null) {
            synchronized (BaseApplication.class) {
                if (mInstance == null) {
                    mInstance = new BaseApplication();
                }
            }
        }

        return mInstance;
    }

    public static void setInstance(BaseApplication instance) {
        mInstance = instance;
    }

    /**
     * 登出应用程序
     */
    public void logout(Activity activity) {
        try {
            // Finishes every tracked activity except the one passed in, which stays on screen;
            // activities already finishing are skipped.
            for (Activity stackActivity : AppManager.getActivityStack()) {
                if (stackActivity != null && stackActivity != activity && !stackActivity.isFinishing()) {
                    stackActivity.finish();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void initEZOpenSDK(String appKey) {
        getLibraryApplication().initEZOpenSDK(appKey);

    }

    public com.ixvitix.farmerlookup.library.base.BaseApplication getLibraryApplication() {
        return com.ixvitix.farmerlookup.library.base.BaseApplication.getInstance();
    }
    /**
     * 退出应用程序
     */
    public void exit() {

        // Activities are finished first, so they close even on the early return below.
        this.finishAllActivity();
        // 由平台启动时，退出不杀进程
        if(Session.getInstance().isPlatformStartEnable()){
            return;
        }

        ToastUtil.reset();
        Session.recycle();

        // The process is killed only when the running package equals this package; otherwise exit
        // ends after resetting the toast state and session.
        if(this.mPackageName.equals(ConfigUtil.getMyPackageName())){
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 强制退出应用程序所有的Activity
     */
    public void finishAllActivity() {
        AppManager.getAppManager().finishAllActivity();
    }
    /**
     * 重启应用程序
     */
    public void restart(Context context){

        finishAllActivity();

        if(context != null) {
            // The launch intent comes from the package manager for the context's own package.
            Intent intent = context.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());

            if(intent != null) {
                // NEW_TASK is required because the context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

        // The process is killed even when no launch intent was found, so restart then acts as a
        // plain exit.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
