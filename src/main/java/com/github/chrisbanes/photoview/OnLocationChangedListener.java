package com.github.chrisbanes.photoview;

/**
 * Callback that receives a view's new orientation, scale and offsets.
 */
public interface OnLocationChangedListener {
    public void onLocationChanged(float orientation, float scale, float dx, float dy, float deltaScale, float deltaAngle);
}
