// Plain stand-in for the EZVIZ camera SDK (com.videogo), not served by any registry and native in the
// real SDK: written from this project's calls. It answers like an SDK with no camera reachable.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class EZOpenSDK {
    private static volatile EZOpenSDK instance;

    private EZOpenSDK() {
    }

    public static EZOpenSDK getInstance() {
        if (instance == null) {
            synchronized (EZOpenSDK.class) {
                if (instance == null) {
                    instance = new EZOpenSDK();
                }
            }
        }
        return instance;
    }

    public static void showSDKLog(boolean show) {
    }

    public static void enableP2P(boolean enable) {
    }

    /**
     * Empty here, while the SDK initializes its library at this call.
     */
    public static void initLib(Application application, String appKey) {
    }

    /**
     * There is no EZVIZ server here to present the token to.
     */
    public void setAccessToken(String accessToken) {
    }

    /**
     * No cameras can be reached from here: every page is empty.
     */
    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) {
        return new ArrayList<>();
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) {
        throw new IllegalStateException("设备不可达: " + deviceSerial);
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }
}
