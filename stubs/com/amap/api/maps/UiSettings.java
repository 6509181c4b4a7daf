// Plain stand-in for the Gaode (AMap) map SDK (com.amap.api.maps), whose renderer is native code and
// cannot run here: written from this project's calls.
package com.amap.api.maps;

/**
 * The map's control and gesture switches.
 */
public final class UiSettings {
    /**
     * These switches are only stored and read back; unlike the SDK, nothing here acts on them.
     */
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;
    private boolean rotateGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }
}
