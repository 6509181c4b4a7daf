/*
 * Maps progress t to a decaying sine that overshoots and settles near 1; tension, default 0.4, is
 * the oscillation period.
 */
package com.galrerel.android.base.ui.Interpolator;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {

    private final float mTension;

    public SpringInterpolator() {
        this(0.4f);
    }

    public SpringInterpolator(float tension) {
        mTension = tension;
    }

    public float getInterpolation(float t) {
        // With tension 0.4, t=0 gives sin(-π/2)+1=0, and t=1 gives about 1.001 as 2^(-10t) damps
        // the swing.
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - mTension / 4) * (2 * Math.PI) / mTension) + 1);
    }
}
