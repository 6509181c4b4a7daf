/*
 * Contract each full-screen service meets: an init step taking the Application, notch detection
 * and size, and putting a Window into full-screen mode.
 */
package com.galrerel.android.sdk.notch;

import android.app.Application;
import android.view.Window;

public interface FullScreenService {

    /**
     * 初期化関数
     *
     * @param application
     */
    void initImpl(Application application);

    boolean hasNotch();

    int[] getNotchSize();

    void setFullScreenWindow(Window window);

}
