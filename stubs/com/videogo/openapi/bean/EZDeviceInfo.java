// Plain stand-in for the EZVIZ camera SDK (com.videogo), not served by any registry and native in the
// real SDK: written from this project's calls. The stand-in SDK lists no devices.
package com.videogo.openapi.bean;

import java.util.List;

public class EZDeviceInfo {
    private String deviceSerial;
    private List<EZCameraInfo> cameraInfoList;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }
}
