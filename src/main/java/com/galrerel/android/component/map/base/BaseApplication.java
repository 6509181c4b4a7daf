/*
 * Application delegate that keeps the Application as a static context and initializes the map
 * manager when the app is created; the other lifecycle hooks do nothing.
 */
package com.galrerel.android.component.map.base;

import android.app.Application;
import android.content.Context;

import com.galrerel.android.base.lib.base.BasicApplication;
import com.galrerel.android.base.lib.base.IApplicationDelegate;
import com.galrerel.android.component.map.MapManager;
import com.galrerel.android.sdk.log.LogUtil;

public class BaseApplication implements IApplicationDelegate {
    private static Context mContext;

    @Override
    public void onCreate(Application application) {
        LogUtil.d("init base application..." + application);
        init(application);
    }

    /**
     * 初始化操作
     *
     * @param application
     */
    private void init(Application application) {
        // Stored before the MapManager init so that getContext already returns this application
        // during that call.
        mContext = application;

        /**
         * 初始化地图构件
         */
        MapManager.getInstance().init(application);
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * Before onCreate has stored the application, this falls back to the context from
     * BasicApplication.
     */
    public static Context getContext() {
        if (mContext != null) {
            return mContext;
        } else {
            return BasicApplication.getContext();
        }

    }
}
