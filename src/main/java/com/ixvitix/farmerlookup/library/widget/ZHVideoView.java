/*
 * A VideoView whose measured size comes from its current width and height within the parent's
 * specs, rather than from the video's dimensions.
 */
package com.ixvitix.farmerlookup.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ZHVideoView extends VideoView {

    public ZHVideoView(Context context) {
        super(context);
        // Only the one-argument constructor requests focus.
        requestFocus();
    }

    public ZHVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZHVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the spec size for AT_MOST and EXACTLY, and the current size (0
        // before first layout) for UNSPECIFIED; for example, EXACTLY 1080x600 gives 1080x600
        // whatever the video's aspect ratio.
        setMeasuredDimension(getDefaultSize(getWidth(), widthMeasureSpec),getDefaultSize(getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
