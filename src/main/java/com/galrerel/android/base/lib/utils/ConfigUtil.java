/*
 * Builds server URLs, resolves the configured host name to an IP address, reads this package's
 * version data, builds a language tag, and stores two flags in preferences. The class is its own
 * lookup thread: the constructor puts the host in a static field, run replaces it with the
 * resolved or cached address, and getRemoteHostIp joins the thread before reading it. Each
 * resolved address is saved under "remoteHostIP" as the fallback for failed lookups.
 */
package com.galrerel.android.base.lib.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galrerel.android.base.lib.base.BasicApplication;
import com.ixvitix.farmerlookup.library.util.PrefUtil;

import java.net.InetAddress;
import java.util.Locale;

public class ConfigUtil extends Thread {
    /**
     * The constructor and run write this field, and the caller reads it after join, which orders
     * those writes before the read.
     */
    private static String sRemoteHost;

    public ConfigUtil(String remoteHost) {
        sRemoteHost = remoteHost;
    }

    public static String getRemoteHost(String requestHost, int port) {
        if (TextUtils.isEmpty(requestHost) || !requestHost.startsWith("http"))
            return "http://" + requestHost + ":" + port + "/";
        return requestHost + ":" + port + "/";
    }

    public static String getBaseUrl(String apiVersion, int serverApiPort) {
        return getBaseUrl(apiVersion, serverApiPort, "");
    }

    public static String getBaseUrl(String apiVersion, int serverApiPort, String baseUrl) {
        String baseUrls = "";
        if (!TextUtils.isEmpty(baseUrl)) {
            baseUrls += baseUrl + "/";
        }
        return getRemoteHost(apiVersion, serverApiPort) + baseUrls;
    }

    private static String getUserHost() {
        return getRemoteHost("api-host.example", 80);
    }

    public static String getRemoteHostIp() {
        return getRemoteHostIp(true, "api-host.example");
    }

    public static String getRemoteHostIp(boolean requestFromServer, String remoteHost) {
        // A non-empty stored REMOTE_HOST replaces the passed host.
        String domainHost = PrefUtil.getString("REMOTE_HOST", remoteHost);
        if (!TextUtils.isEmpty(domainHost)) {
            remoteHost = domainHost;
        }

        // When true, the calling thread blocks until the lookup in run ends.
        if (requestFromServer) {
            // resolve the host on a worker thread and wait for the result
            ConfigUtil cu = new ConfigUtil(remoteHost);
            cu.start();
            try {
                cu.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This is the resolved IP, the cached IP, or the unchanged host name when there is no
            // network.
            return ConfigUtil.sRemoteHost;
        } else {
            return remoteHost;
        }
    }

    @Override
    public void run() {
        try {
            if (!NetworkUtil.isNetworkAvailable()) {
                SystemUtil.println("udp service. No network available");
                // Returning here leaves the field holding the host name.
                return;
            }

            InetAddress inetAddress = InetAddress.getByName(sRemoteHost);
            sRemoteHost = inetAddress.getHostAddress();
            if (!TextUtils.isEmpty(sRemoteHost)) {
                //update remote host ip address
                PrefUtil.setString("remoteHostIP", sRemoteHost);
            }

        } catch (Exception e) {
            // If the lookup throws, the last cached IP is used, or the host name is kept when
            // nothing is cached.
            sRemoteHost = PrefUtil.getString("remoteHostIP", sRemoteHost);
        }
    }

    /**
     * Get version code from android manifest file
     *
     * @return current application version code
     */
    public static int getVersionCode() {
        return getVersionCode(getMyPackageName());
    }

    /**
     * Get version code from android manifest file
     *
     * @param packageName package name
     * @return current application version code
     */
    public static int getVersionCode(String packageName) {
        // -1 is returned when the package info cannot be read, such as for a package that is not
        // installed.
        int versionCode = -1;
        try {
            PackageManager manager = BasicApplication.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Get version name from android manifest file
     *
     * @return current application version name
     */
    public static String getVersionName() {
        return getVersionName(getMyPackageName());
    }

    public static String getVersionName(String packageName) {
        // An empty string is returned when the package info cannot be read.
        String versionName = "";
        try {
            PackageManager manager = BasicApplication.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Get package name of current application
     *
     * @return current application package name
     */
    public static String getMyPackageName() {
        return BasicApplication.getContext().getPackageName();
    }

    /**
     * get language format so the l10n field can be pass
     *
     * @return language format
     */
    public static String getLanguageEnv() {
        // The country is lowercased first, so zh_CN gives "zh-CN", zh_TW gives "zh-TW", and en_US
        // gives only "en".
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry().toLowerCase();
        if ("zh".equals(language)) {
            if ("cn".equals(country)) {
                return "zh-CN";
            } else if ("tw".equals(country)) {
                return "zh-TW";
            }

            // Other regions append the lowercase country, so zh/HK gives "zh-hk".
            return language + "-" + country;
        }
        return language;
    }

    public static boolean isDebugMode() {
        // The flag reads true until something stores another value.
        return PrefUtil.getBoolean("isDebugMode", true);
    }

    public static void setDebugMode(boolean mode) {
        PrefUtil.setBoolean("isDebugMode", mode);
    }

    public static boolean isDisableHome() {
        // This also defaults to true when unset.
        return PrefUtil.getBoolean("isDisableHome", true);
    }

    public static void setDisableHome(boolean mode) {
        PrefUtil.setBoolean("isDisableHome", mode);
    }

    public static String getProjectName() {
        return "/Interface";
    }

    public static String getUploadRemoteHost() {
        return String.format("http://%s:%d", "files-host.example", 80);
    }
}
