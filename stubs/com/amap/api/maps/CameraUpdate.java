// Plain stand-in for the Gaode (AMap) map SDK (com.amap.api.maps), whose renderer is native code and
// cannot run here: written from this project's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A camera change, made by CameraUpdateFactory and applied by AMap.animateCamera.
 */
public final class CameraUpdate {

    interface Change {
        // width/height: the map view's size in pixels (0 before layout)
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
