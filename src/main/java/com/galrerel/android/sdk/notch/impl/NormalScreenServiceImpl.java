/*
 * Fallback service for devices without a brand-specific one. It reports no notch and a size of {0,
 * 0}. On API 28 and above it lets content run into the cutout's short edges; below that it falls
 * back to the plain full-screen flag.
 */
package com.galrerel.android.sdk.notch.impl;

import android.app.Application;
import android.os.Build;
import android.view.Window;

import com.galrerel.android.sdk.notch.base.BaseFullScreenService;

public class NormalScreenServiceImpl extends BaseFullScreenService {

    @Override
    public void initImpl(Application application) {
        super.initImpl(application);
    }

    @Override
    public void setFullScreenWindow(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFullScreenWindowLayoutInDisplayCutoutShortEdges(window);
        } else {
            super.setFullScreenWindow(window);
        }
    }

    @Override
    public int[] getNotchSize() {
        return new int[] {0, 0};
    }

    @Override
    public boolean hasNotch() {
        return false;
    }

}
