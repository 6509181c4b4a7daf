/*
 * Runs one-time process startup. Debug mode and logging are fixed from the build flag first, then
 * the base application initializes. Next come the component packages, the CC router, xUtils, the
 * crash handler, Bugly crash reporting, Beam and the notch-screen helper, each reading the same
 * debug flag. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.galrerel.foursituation;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.billy.cc.core.component.CC;
import com.jude.beam.Beam;
import com.tencent.bugly.crashreport.CrashReport;
import com.galrerel.android.base.lib.base.BasicApplication;
import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.android.sdk.notch.FullScreenManager;
import com.galrerel.foursituation.lib.handler.CrashHandler;

import org.xutils.x;

/**
 * <p>说明: 自定义Application
 *
 */
public class FourSituationApplication extends BasicApplication {

    @Override
    public void onCreate() {
        setRootPackageName(getPackageName());
        // Debug mode is set here, before super.onCreate(), and every later isDebugMode() call in
        // this method reads this value.
        DebugModeUtil.setDebugMode(BuildConfig.DEBUG);
        LogUtil.init("SiQing", DebugModeUtil.isDebugMode());

        super.onCreate();
        //初始化组件
        try {
            // A failure while registering either package is printed and swallowed, so the rest of
            // startup still runs.
            init(this, "com.galrerel.android.component");
            init(this, "com.galrerel.webapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        CC.enableVerboseLog(DebugModeUtil.isDebugMode());
        CC.enableDebug(DebugModeUtil.isDebugMode());
        CC.enableRemoteCC(DebugModeUtil.isDebugMode());

        x.Ext.init((Application) getContext());
        x.Ext.setDebug(DebugModeUtil.isDebugMode());

        CrashHandler.getInstance().init(getContext());
        CrashReport.initCrashReport(getContext(), "YOUR_BUGLY_APP_ID", DebugModeUtil.isDebugMode());

        Beam.init(getContext());

        //初始化刘海屏工具
        FullScreenManager.init((Application) getContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed this early so classes kept in secondary dex files can load
        // during onCreate.
        MultiDex.install(this);
    }
}
