// Plain stand-in for the Gaode (AMap) map SDK (com.amap.api.maps), whose renderer is native code and
// cannot run here: written from this project's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;
    // Web Mercator: the world is 256 pixels wide at zoom 0.
    private static final double TILE = 256;

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, width, height) -> position);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    /**
     * Centres the bounds and picks the largest zoom at which they fit inside the view less the
     * padding; before layout the zoom stays.
     */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft,
                                                   final int paddingRight, final int paddingTop,
                                                   final int paddingBottom) {
        return new CameraUpdate((current, width, height) -> {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double spanX = (ne.longitude - sw.longitude) / 360;
            double spanY = Math.abs(mercatorY(ne.latitude) - mercatorY(sw.latitude));
            double fitWidth = width - paddingLeft - paddingRight;
            double fitHeight = height - paddingTop - paddingBottom;
            float zoom = current.zoom;
            if (fitWidth > 0 && fitHeight > 0) {
                double zoomX = spanX > 0 ? log2(fitWidth / (TILE * spanX)) : MAX_ZOOM;
                double zoomY = spanY > 0 ? log2(fitHeight / (TILE * spanY)) : MAX_ZOOM;
                zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
            }
            return new CameraPosition(center, zoom, current.tilt, current.bearing);
        });
    }

    // y of the latitude as a fraction of the world's height
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
