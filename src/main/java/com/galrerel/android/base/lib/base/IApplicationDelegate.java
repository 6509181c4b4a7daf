package com.galrerel.android.base.lib.base;

import android.app.Application;
import android.support.annotation.Keep;

/**
 * {@link BasicApplication} 的生命周期代理 {@link IApplicationDelegate} <br>
 * 在 BasicApplication 初始化的时候会自动调用 {@link #onCreate(Application)}
 */
@Keep
public interface IApplicationDelegate {

    /**
     * 当程序刚刚创建的时候调用
     *
     * @param mApplication
     */
    void onCreate(Application mApplication);

    /**
     * 当程序终止的时候调用
     */
    void onTerminate();

    /**
     * 当系统内存较低时，资源会被释放，请求杀死进程。这个值可以在app中的 onLowMemory() 调用 [TRIM_MEMORY_COMPLETE]
     */
    void onLowMemory();

    /**
     * 当资源释放的时候，返回一个初始化的回调值
     *
     * @param level
     */
    void onTrimMemory(int level);
}
