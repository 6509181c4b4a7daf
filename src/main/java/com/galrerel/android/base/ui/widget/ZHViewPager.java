/*
 * A ViewPager whose paging can be switched off. While mScrollEnable is false, both touch handlers
 * return false without calling the superclass, so swipes neither change the page nor get claimed
 * from child views.
 */
package com.galrerel.android.base.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的 ViewPager
 */
public class ZHViewPager extends ViewPager {

    private boolean mScrollEnable = true;

    public ZHViewPager(Context context) {
        super(context);
    }

    public ZHViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否允许滑动切换页面
     */
    public void setScrollEnable(boolean scrollEnable) {
        mScrollEnable = scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && order means super runs only when paging is enabled, so the pager's drag handling
        // sees no events while it is disabled.
        return mScrollEnable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollEnable && super.onTouchEvent(ev);
    }
}
