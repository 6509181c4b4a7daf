// Plain stand-in for the EZVIZ camera SDK (com.videogo), not served by any registry and native in the
// real SDK: written from this project's calls. The stand-in SDK lists no cameras.
package com.videogo.openapi.bean;

public class EZCameraInfo {
    private String deviceSerial;
    private int cameraNo;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }
}
