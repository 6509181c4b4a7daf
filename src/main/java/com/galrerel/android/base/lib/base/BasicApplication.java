/*
 * An Application base class that, in init, finds IApplicationDelegate implementations under a root
 * package through ClassUtils. It stores them on the singleton and calls each one's onCreate. Later
 * onTerminate, onLowMemory and onTrimMemory calls are forwarded to the same list. It also keeps a
 * static Context set by init, plus an activity list that callers fill through addActivity and
 * removeActivity, used to find the top activity or finish them. When the app's Application extends
 * this class, onCreate runs init with mRootPackageName.
 */
package com.galrerel.android.base.lib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.galrerel.android.base.lib.utils.Utils;
import com.galrerel.android.sdk.log.LogUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BasicApplication extends Application {

    private static final String LOG_TAG = LogUtil.makeLogTag(BasicApplication.class);
    /**
     * init overwrites this when it is given a BasicApplication; until then getInstance may build
     * one with new.
     */
    private static BasicApplication mInstance;

    /**
     * Returns the running Application once init has run with it; before that, creates a plain
     * instance when none exists.
     */
    public static synchronized BasicApplication getInstance() {
        // An instance created here is not the framework's Application, so the system does not
        // deliver lifecycle callbacks to it.
        if (mInstance == null) {
            mInstance = new BasicApplication();
        }
        return mInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // init reads mRootPackageName here, so a subclass must call setRootPackageName before
        // super.onCreate() for a different root package to be scanned.
        init(BasicApplication.this, getRootPackageName());

    }

    /**
     * Initiation of Application
     *
     * @param application
     */
    public static void init(Application application) {
        // This overload scans from the app's own package name, whereas onCreate scans from
        // mRootPackageName (default "com.galrerel.android").
        init(application, application.getPackageName());
    }

    /**
     * Initiation of Application
     *
     * @param application 项目入口Application extends BasicApplication
     * @param rootPakeage Utils需要找到对应的类
     */
    public static void init(Application application, String rootPakeage) {
        // mContext is set first because ClassUtils receives it on the next steps, and getContext
        // returns null until this line runs.
        mContext = application;
        if (application instanceof BasicApplication) {
            mInstance = (BasicApplication) application;
        }
        // Utils is initialized before any delegate's onCreate runs.
        Utils.init(application);

        //查找相应的生命周期的类
        List<IApplicationDelegate> appDelegateList =
                ClassUtils.getObjectsWithInterface(mContext, IApplicationDelegate.class, rootPakeage);
        // The list is stored through getInstance, so when application is not a BasicApplication it
        // goes on whichever instance getInstance returns.
        BasicApplication.getInstance().setAppDelegateList(appDelegateList);
        LogUtil.d(LOG_TAG, "init BasicApplication, getAppDelegateList:" + appDelegateList);
        // Delegates run in the order ClassUtils returned them; an exception from one stops the
        // rest and propagates out of init.
        for (IApplicationDelegate delegate : appDelegateList) {
            delegate.onCreate(application);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before init scans for
        // delegate classes.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        List<IApplicationDelegate> appDelegateList = getAppDelegateList();
        for (IApplicationDelegate delegate : appDelegateList) {
            delegate.onTerminate();
        }
    }

    /**
     * 当系统内存较低时，资源会被释放，请求杀死进程。这个值可以在app中的 onLowMemory() 调用 [TRIM_MEMORY_COMPLETE]
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        List<IApplicationDelegate> appDelegateList = getAppDelegateList();
        for (IApplicationDelegate delegate : appDelegateList) {
            delegate.onLowMemory();
        }
    }

    /**
     * 当资源释放的时候，返回一个初始化的回调值
     *
     * @param level
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        List<IApplicationDelegate> appDelegateList = getAppDelegateList();
        for (IApplicationDelegate delegate : appDelegateList) {
            delegate.onTrimMemory(level);
        }
    }

    /**
     * This field is static and shared by all instances, and init is the only code that assigns it.
     */
    private static Context mContext = null;
    private String mRootPackageName = "com.galrerel.android";

    /**
     * It starts as an empty list, so lifecycle forwarding before init reaches no delegates.
     */
    private List<IApplicationDelegate> mAppDelegateList = new ArrayList<>();

    /**
     * 获取 拥有 IApplicationDelegate 的类列表
     *
     * @return mAppDelegateList
     */
    public List<IApplicationDelegate> getAppDelegateList() {
        return mAppDelegateList;
    }

    /**
     * 设置在 init() 方法中获取 拥有 IApplicationDelegate 的类列表
     *
     * @param mAppDelegateList
     */
    public void setAppDelegateList(List<IApplicationDelegate> mAppDelegateList) {
        this.mAppDelegateList = mAppDelegateList;
    }

    /**
     * 获取 init() 时保存的 Context
     *
     * @return
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取初始化的跟路径，默认 com.galrerel.android
     *
     * @return
     */
    public String getRootPackageName() {
        return mRootPackageName;
    }

    /**
     * 在使用init之前，设置需要初始化的跟package路径
     *
     * @param rootPackageName
     */
    public void setRootPackageName(String rootPackageName) {
        this.mRootPackageName = rootPackageName;
    }

    // activities list
    private List<Activity> mList = new LinkedList<Activity>();

    /**
     * Add Activity
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // Duplicates are not checked; an activity added twice is listed twice, and removeActivity
        // removes only its first occurrence.
        mList.add(activity);
    }

    /**
     * remove Activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        mList.remove(activity);
    }

    /**
     * 获取顶部Activity
     *
     * @return 如果List为空，则返回Null；否则返回最后一个元素
     */
    public Activity getTopActivity() {
        // The top activity is the one added most recently; for example, after adding A then B it
        // is B, and after removing B it is A.
        return (mList != null && mList.size() > 0) ? mList.get(mList.size() - 1) : null;
    }

    /**
     * 关闭除传入的 activity 之外的所有 Activity
     *
     * @param activity
     */
    public void logout(Activity activity) {
        // finish() does not remove activities from mList; entries stay until removeActivity is
        // called for each one.
        if (null != mList) {
            try {
                for (Activity _activity : mList) {
                    if (null != _activity && _activity != activity) {
                        _activity.finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes every listed activity, then kills the current process, so code after a call to
     * exit() does not run normally.
     */
    public void exit() {
        try {
            if (null != mList) {
                for (Activity activity : mList) {
                    if (null != activity) {
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // exit app
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


}
