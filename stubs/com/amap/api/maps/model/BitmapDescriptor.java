// Plain stand-in for the Gaode (AMap) map SDK (com.amap.api.maps), whose renderer is native code and
// cannot run here: written from this project's calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
