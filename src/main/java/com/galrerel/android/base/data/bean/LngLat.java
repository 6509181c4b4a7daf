/*
 * An immutable longitude/latitude pair with value equality, usable as a map key or serialized.
 */
package com.galrerel.android.base.data.bean;

import java.io.Serializable;

/**
 * 经纬度
 */
public class LngLat implements Serializable {

    public final double longitude;
    public final double latitude;

    public LngLat(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LngLat)) {
            return false;
        }
        LngLat lngLat = (LngLat) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hashCode below.
        return Double.compare(lngLat.longitude, longitude) == 0
                && Double.compare(lngLat.latitude, latitude) == 0;
    }

    @Override
    public int hashCode() {
        long lng = Double.doubleToLongBits(longitude);
        long lat = Double.doubleToLongBits(latitude);
        // Each double's 64 bits are folded to 32 by XOR of the high and low halves, then combined
        // as 31 * longitude hash + latitude hash.
        return 31 * (int) (lng ^ (lng >>> 32)) + (int) (lat ^ (lat >>> 32));
    }
}
