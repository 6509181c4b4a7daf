/*
 * A lazily created singleton that init installs as the default uncaught-exception handler, keeping
 * the previous handler to chain to. On a crash it logs the thread name and throwable with the
 * application's package name, then hands them to the saved handler.
 */
package com.galrerel.foursituation.lib.handler;

import android.content.Context;

import com.galrerel.android.sdk.log.LogUtil;

/**
 * 未捕获异常处理：记录异常日志后交给系统默认的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static volatile CrashHandler sInstance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (CrashHandler.class) {
                if (sInstance == null) {
                    sInstance = new CrashHandler();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        // The application context is kept, so the handler holds no activity.
        mContext = context.getApplicationContext();
        // 重复初始化时不把自己当作默认处理器保存，避免循环调用
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // mContext is set in init, the same call that installs this handler, so it is non-null
        // whenever this runs as the default handler.
        LogUtil.e(mContext.getPackageName() + " crashed in thread " + thread.getName(), "uncaughtException", ex);
        // With no previous handler, the exception is only logged.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
