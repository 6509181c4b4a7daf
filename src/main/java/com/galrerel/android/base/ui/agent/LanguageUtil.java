/*
 * Reads a string resource in a chosen locale. It loads an application's Resources through the
 * PackageManager, switches their configuration to that locale, reads the string, then switches
 * back to the locale the context had. getStringToEnglish and getStringToChinese fix the locale to
 * en-US and zh-CN for the caller's own package. An unknown package, a failed lookup or a result of
 * "false" returns ERROR_LABEL. updateConfiguration changes the Resources object in place.
 */
package com.galrerel.android.base.ui.agent;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 根据多语言环境获取指定字符串
 *
 */
public class LanguageUtil {

    private static final String DEFAULT_LANGUAGE = "en";
    private static final String DEFAULT_COUNTRY = "US";

    public static final String ERROR_LABEL = "";

    public static String getStringByLocale(Context context, int resId, String pkgName, String language, String country) {
        // Captured before switching so it can be put back after the read.
        Locale saveLocale = getCurrentLocale(context);
        Locale locale = new Locale(language, country);
        PackageManager pm = context.getApplicationContext().getPackageManager();
        Resources resources = getApplicationResource(pm, pkgName, locale);
        if (resources == null) {
            return ERROR_LABEL;
        }
        try {
            String result = resources.getString(resId);

            updateResource(resources, saveLocale);

            // A resource whose text is exactly "false" is mapped to ERROR_LABEL like a failed
            // lookup.
            if ("false".equals(result)) {
                return ERROR_LABEL;
            }
            return result;
        } catch (Exception e) {
            return ERROR_LABEL;
        }
    }

    /**
     * 获取英语
     */
    public static String getStringToEnglish(Context context, int resId) {
        return getStringByLocale(context, resId, context.getPackageName(), DEFAULT_LANGUAGE, DEFAULT_COUNTRY);
    }

    /**
     * 获取简体中文
     */
    public static String getStringToChinese(Context context, int resId) {
        return getStringByLocale(context, resId, context.getPackageName(), "zh", "CN");
    }

    private static Resources getApplicationResource(PackageManager mPackageManager, String packageName, Locale locale) {
        Resources resources = null;
        try {
            // NameNotFoundException for a package that is not installed yields null, which
            // getStringByLocale turns into ERROR_LABEL.
            resources = mPackageManager.getResourcesForApplication(packageName);
            updateResource(resources, locale);

        } catch (PackageManager.NameNotFoundException e) {
            resources = null;
        }
        return resources;
    }

    /**
     * 更新校准
     */
    private static void updateResource(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Passing null metrics keeps the current display metrics; only the locale changes.
        resources.updateConfiguration(configuration, null);
    }

    /**
     * 重置校准（备用方式）
     */
    private static void resetLocale(Resources oldResources, Locale resetLocale) {
        // Copies the configuration so oldResources keeps its locale; the new Resources shares its
        // assets and display metrics.
        Configuration config = new Configuration(oldResources.getConfiguration());
        config.locale = resetLocale;
        final Resources newResources = new Resources(oldResources.getAssets(), oldResources.getDisplayMetrics(), config);
    }

    /**
     * 获取当前系统语言环境
     */
    public static Locale getCurrentLocale(Context context) {
        // Falls back to the JVM default locale when there is no context or no resources.
        if (context != null && context.getResources() != null) {
            return context.getResources().getConfiguration().locale;
        }
        return Locale.getDefault();
    }

    /**
     * 其他实现
     *
     * @return resource can get different language
     */
    public Resources getResourcesByLocale(Resources resources, String language) {
        // Builds a separate Resources from a copied configuration, so the passed-in object keeps
        // its locale; the new locale has a language but no country.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = new Locale(language);
        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration);
    }

}
