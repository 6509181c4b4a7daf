/*
 * A ProgressBar that spins continuously, showing no progress value.
 */
package com.galrerel.foursituation.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中提示：持续转动的圆形进度
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context, AttributeSet attrs) {
        // This is the only constructor, so the view can be inflated from XML but has no
        // single-argument form for code. setIndeterminate runs after super, so it overrides the
        // layout's setting.
        super(context, attrs);
        setIndeterminate(true);
    }
}
