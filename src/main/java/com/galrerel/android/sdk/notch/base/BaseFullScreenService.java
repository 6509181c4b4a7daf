/*
 * Supplies the shared defaults for the brand services. It holds the Application given to initImpl
 * for subclasses to use and sets the legacy full-screen window flag. It also offers a helper that
 * lets content extend into the display cutout along the short edges.
 */
package com.galrerel.android.sdk.notch.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.galrerel.android.sdk.notch.FullScreenService;

public abstract class BaseFullScreenService implements FullScreenService {

    private Application mApplication;

    protected BaseFullScreenService() {
    }

    @Override
    public void initImpl(Application application) {
        setApplication(application);
    }

    @Override
    public void setFullScreenWindow(Window window) {
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The cutout mode field exists only from API 28, so the subclasses here call this only behind
     * a Build.VERSION_CODES.P check.
     */
    @TargetApi(Build.VERSION_CODES.P)
    protected void setFullScreenWindowLayoutInDisplayCutoutShortEdges(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(lp);
    }

    public Application getApplication() {
        return mApplication;
    }

    public void setApplication(Application application) {
        this.mApplication = application;
    }

}
