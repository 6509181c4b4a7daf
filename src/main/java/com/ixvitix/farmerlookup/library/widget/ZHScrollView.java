/*
 * A NestedScrollView that reports every scroll change to one optional listener. Each report
 * carries the view itself, the new horizontal and vertical offsets, and the old ones.
 */
package com.ixvitix.farmerlookup.library.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class ZHScrollView extends NestedScrollView {

    public interface OnScrollChangeListener {

        void onScrollChange(ZHScrollView scrollView, int l, int t, int oldl, int oldt);
    }
    private OnScrollChangeListener onScrollChangeListener = null;

    public ZHScrollView(Context context) {
        super(context);
    }

    public ZHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // super runs first, so the view's scroll state is updated before the listener sees the
        // offsets; with no listener set, nothing is reported.
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one, and passing null stops the
     * reports.
     */
    public void setOnScrollListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }
}
