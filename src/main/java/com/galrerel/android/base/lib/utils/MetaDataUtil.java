/*
 * Reads string values from the meta-data declared in the app manifest, either on the application
 * or on one activity, receiver or service found by class, through PackageManager with
 * GET_META_DATA. Each method catches every exception and returns null, so null covers a missing
 * component, a missing key and a value that is not a string.
 */
package com.galrerel.android.base.lib.utils;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/**
 * describe：MetaData处理类
 */
public class MetaDataUtil {

    /**
     * 获取Application的MetaData值
     * @param context     应用上下文
     * @param name metadata标签名
     */
    public static String getApplicationMetaData(Context context, String name)
    {
        String value = null;
        try {
            // Without GET_META_DATA the returned info carries no metaData Bundle. metaData is null
            // when no meta-data is declared, and the resulting NullPointerException is caught
            // below.
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the key maps to a non-string, such as a manifest
            // value the platform parsed as a number.
            value = appInfo.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取Activity的MetaData值
     * @param context 应用程序上下文
     * @param cls 需要获取配置的Activity对象
     * @param name metadata名称
     */
    public static String getActivityMetaData(Context context, Class<? extends Activity> cls, String name){
        String value = null;
        try {
            // The component is resolved in this context's package, so cls must be declared in this
            // app's manifest; otherwise the NameNotFoundException is caught and null is returned.
            ComponentName componentName = new ComponentName(context, cls);
            ActivityInfo info = context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
            value = info.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取Receiver的MetaData值
     * @param context 应用程序上下文
     * @param cls 需要获取配置的Receiver类
     * @param name metadata名称
     */
    public static String getReceiverMetaData(Context context, Class<? extends BroadcastReceiver> cls, String name){
        String value = null;
        try {
            ComponentName componentName = new ComponentName(context, cls);
            // Receivers are described by ActivityInfo, so the same type serves here as for
            // activities.
            ActivityInfo info = context.getPackageManager().getReceiverInfo(componentName, PackageManager.GET_META_DATA);
            value = info.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取Service的MetaData值
     * @param context 应用程序上下文
     * @param cls 需要获取配置的组件类
     * @param name metadata名称
     */
    public static String getServiceMetaData(Context context, Class<? extends Service> cls, String name){
        String value = null;
        try {
            ComponentName componentName = new ComponentName(context, cls);
            // Services use ServiceInfo; the lookup and failure handling otherwise match the
            // activity variant.
            ServiceInfo info = context.getPackageManager().getServiceInfo(componentName, PackageManager.GET_META_DATA);
            value = info.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
