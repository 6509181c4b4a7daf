// Plain stand-in for the Gaode (AMap) map SDK (com.amap.api.maps), whose renderer is native code and
// cannot run here: written from this project's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    static final double EARTH_RADIUS = 6378137;

    /**
     * Great-circle distance in metres.
     */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.sqrt(a)));
    }
}
