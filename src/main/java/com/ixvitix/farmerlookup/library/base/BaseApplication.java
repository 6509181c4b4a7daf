/*
 * Acts as the application delegate that keeps the application context and sets up the camera and
 * speech SDKs. It also forwards activity tracking to AppManager, wraps LocalBroadcastManager, and
 * handles logout, exit and restart. init must run before getContext can return its own stored
 * context; until then getContext falls back to BasicApplication's context. exit records an exit
 * behavior, finishes all activities, and only then decides whether to clear state and end the
 * process.
 */
package com.ixvitix.farmerlookup.library.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvitix.farmerlookup.library.enums.BehaviorTypeEnum;
import com.ixvitix.farmerlookup.library.enums.PageNameEnum;
import com.ixvitix.farmerlookup.library.model.BehaviorModel;
import com.ixvitix.farmerlookup.library.model.storage.Session;
import com.ixvitix.farmerlookup.library.util.SpeechUtil;
import com.ixvitix.farmerlookup.library.util.StatisticUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.lib.base.BasicApplication;
import com.galrerel.android.base.lib.base.IApplicationDelegate;
import com.galrerel.android.base.lib.utils.ConfigUtil;
import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.galrerel.android.base.lib.utils.ReflectionUtil;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.util.LocalInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseApplication implements IApplicationDelegate {
    /**
     * Set by init; getContext falls back to BasicApplication.getContext() while it is still null.
     */
    private static Context mContext;
    /**
     * Public and mutable; initEZOpenSDK() reads it at call time, so any change must happen before
     * that call.
     */
    public static String APP_KEY = "YOUR_EZ_APP_KEY";

    private static BaseApplication mInstance;

    @Override
    public void onCreate(Application application) {
        init(application);
    }

    public void init(Application application) {
        // Assigned first so that getContext() below already returns this application.
        mContext = application;

        LocalInfo.init(application);

        // 初始化语音SDK
        SpeechUtil.init(getContext(), "YOUR_SPEECH_APP_ID");
    }

    /**
     * Returns whatever instance the SDK holds; it is only usable after initEZOpenSDK has run.
     */
    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    /**
     * Initialize EZOpenSDK with the default app key.
     *
     * @hide
     */
    public void initEZOpenSDK() {
        initEZOpenSDK(APP_KEY);
    }

    /**
     * Initialize EZOpenSDK.
     *
     * @hide
     */
    public void initEZOpenSDK(String key) {
        // Logging and P2P are configured before initLib; any exception from these calls is printed
        // and swallowed, so the caller cannot tell that initialisation failed.
        try {
            EZOpenSDK.showSDKLog(DebugModeUtil.isDebugMode());
            // Disable P2P.
            EZOpenSDK.enableP2P(false);

            // Initialize EZOpenSDK with the application and the app key
            EZOpenSDK.initLib((Application) BasicApplication.getContext(), key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return (null != mContext) ? mContext : BasicApplication.getContext();
    }

    /**
     * Creates one shared instance on the first call and returns that same instance afterwards.
     */
    public static synchronized BaseApplication getInstance() {
        if (null == mInstance) {
            synchronized (BaseApplication.class) {
                if (null == mInstance) {
                    mInstance = new BaseApplication();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加Activity到应用程序的Activity队列中
     */
    public void addActivity(Activity activity) {
        AppManager.getAppManager().addActivity(activity);
    }

    /**
     * 移除在队列中的Activity
     */
    public void removeActivity(Activity activity) {
        AppManager.getAppManager().removeActivity(activity);
    }

    public void logout(Activity activity) {
        // Finishes every tracked activity except the one passed in, skipping null entries and
        // activities already finishing; an exception stops the loop and is only printed.
        try {
            for (Activity act : AppManager.getActivityStack()) {
                if (act != null) {
                    if (act != activity && !act.isFinishing()) {
                        act.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出程序
     */
    public void exit() {
        // The exit behavior is recorded before activities are finished and Session is recycled.
        addExitAppUserBehavior();

        // 清除Activity退出程序
        finishAllActivity();

        // When platform start is enabled, exit stops after finishing activities, so Toast state,
        // Session and the process are all left intact.
        if (Session.getInstance().isPlatformStartEnable()) {
            // 支持平台启动时保持进程存活
            return;
        }

        // 重置ToastUtil
        ToastUtil.reset();

        // 清除Session对象
        Session.recycle();

        // 通知统计工具进程即将退出
        StatisticUtil.onKillProcess(getContext());

        // 退出进程
        // 仅在独立运行且未包含平台页面时
        if ("com.ixvitix.farmerlookup".equals(ConfigUtil.getMyPackageName())
                && !isIncludePlatformInfo()) {
            // The process is killed only for the standalone package name and only when no platform
            // activity is declared; otherwise exit ends after the cleanup above.
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 清除所有的Activity
     */
    public void finishAllActivity() {
        AppManager.getAppManager().finishAllActivity();
    }


    /**
     * 添加退出App用户行为
     */
    public void addExitAppUserBehavior() {
        BehaviorModel.getInstance().addUserBehavior(BehaviorTypeEnum.DE, PageNameEnum.EX);
    }

    /**
     * 通过反射标记ActivityThread的mHiddenApiWarningShown，关闭隐藏API警告弹窗
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {
        // Only requests a garbage collection.
        System.gc();
    }

    @Override
    public void onTrimMemory(int level) {
        // The trim level is ignored; every level just requests a garbage collection.
        System.gc();
    }

    private boolean isLogDebug() {
        Boolean logDebug = null;
        try {
            Object buildConfig = Class.forName("com.ixvitix.farmerlookup.BuildConfig").newInstance();
            logDebug = ReflectionUtil.getValue(buildConfig, "LOG_DEBUG", Boolean.class);
        } catch (Exception e) {
        }
        return (null != logDebug && logDebug);
    }

    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registration errors are printed and not rethrown, and the same holds for
        // unregisterLocalReceiver.
        try {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        try {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendLocalBroadcast(Intent intent) {
        // sendBroadcastSync runs any matching receivers on the calling thread before it returns;
        // unlike registering, errors here are not caught.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(intent);
    }

    private boolean isIncludePlatformInfo() {
        // Returns true at the first declared activity whose class name starts with the platform
        // prefix, and false if there is none, none match, or the lookup throws.
        boolean isInclude = false;
        try {
            Context context = getContext();
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (null != activities) {
                for (ActivityInfo activityInfo : activities) {
                    if (null != activityInfo && null != activityInfo.name) {
                        if (activityInfo.name.startsWith("com.ixvitix.platform")) {
                            isInclude = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInclude;
    }

    public void restart(Context ctx) {
        // Activities are finished before relaunching; the process is then killed even when ctx is
        // null or has no launch intent, in which case nothing restarts.
        finishAllActivity();
        if (null != ctx) {
            PackageManager packageManager = ctx.getApplicationContext().getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(ctx.getPackageName());
            if (intent != null) {
                // NEW_TASK is required when ctx is not an Activity, for example the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

}
