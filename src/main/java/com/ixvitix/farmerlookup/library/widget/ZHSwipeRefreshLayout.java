/*
 * Subclass of the support SwipeRefreshLayout that adds no behavior; its nested listener type only
 * extends the parent's listener.
 */
package com.ixvitix.farmerlookup.library.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局
 */
public class ZHSwipeRefreshLayout extends SwipeRefreshLayout {

    public ZHSwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation uses for views declared in XML.
     */
    public ZHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 刷新监听，可直接传给 setOnRefreshListener
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
