/*
 * Places each child at a percentage point from a list of PointF, where x and y are percentages of
 * an area's width and height. The child is positioned so its horizontal centre and bottom edge
 * land on that point, with the bottom shifted further by offsetY. onLayout applies the points
 * against this view's own size whenever its bounds change. setLocationChange applies them against
 * a caller-supplied size and left/top origin, and remembers the last bounds so that repeated
 * identical calls do nothing. A point list must be supplied through setPointList before either
 * path moves anything.
 */
package com.galrerel.android.base.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PercentLayout extends ViewGroup {

    //子控件的百分比位置列表
    private List<PointF> mPointList;

    /**
     * Added to every child's top coordinate, so positive values move children down.
     */
    private int offsetY;

    /**
     * Bounds from the last applied setLocationChange call, used to skip calls that repeat the same
     * bounds.
     */
    private float oldLeft, oldTop, oldRight, oldBottom;

    public PercentLayout(Context context) {
        super(context);
        init(context);
    }

    public PercentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PercentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PercentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring every child is required because change reads getMeasuredWidth and
        // getMeasuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Points are applied only when the bounds changed; each child index reads the point with
        // the same index, and children without a matching entry are left where they are.
        if (changed && null != mPointList && mPointList.size() > 0) {
            int count = Math.min(getChildCount(), mPointList.size());
            for (int index = 0; index < count; index++) {
                View child = getChildAt(index);
                PointF point = mPointList.get(index);

                if (null != point) {
                    // The anchor is a percentage of this view's size; for example, width 400 and x
                    // 25 give 100 px.
                    change(child, (int) (getWidth() * point.x / 100), (int) (getHeight() * point.y / 100));
                }
            }
        }
    }

    public void setLocationChange(float screenWidth, float screenHeight, float left, float top, float right, float bottom) {

        if (null == mPointList) {
            return;
        }

        if (oldLeft == left && oldTop == top && oldRight == right && oldBottom == bottom) {
            return;
        }

        int count = getChildCount();
        int pointSize = mPointList.size();

        // Unlike onLayout, this path requires the child and point counts to match exactly, and
        // otherwise does nothing.
        if (count != pointSize) {
            return;
        }

        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            PointF point = mPointList.get(index);
            if (null != point) {
                // Example: point (50, 20), screen 1000 by 2000, left 10 and top 30 give the anchor
                // (510, 430).
                change(child, (int) (point.x * screenWidth / 100 + left),
                        (int) (point.y * screenHeight / 100 + top));
            }
        }

        // The bounds are recorded only after the children have actually been moved.
        oldLeft = left;
        oldTop = top;
        oldRight = right;
        oldBottom = bottom;
    }

    private void change(View child, int x, int y) {
        change(child, x, y, getOffsetY());
    }

    private void change(View child, int x, int y, int offset) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        // Example: a 60×40 child at anchor (100, 200) with offset 0 is placed at left 70, top 160.
        changeLocation(child, x - (childWidth / 2), (y - childHeight + offset));
    }

    public void changeLocation(View child, int l, int t) {
        // The child keeps its measured size; only its position changes.
        child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
    }

    public List<PointF> getPointList() {
        return mPointList;
    }

    public void setPointList(List<PointF> pointList) {
        // The list is kept by reference, so later edits to it affect the next positioning pass.
        this.mPointList = pointList;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        // No new layout pass is requested; the offset is applied at the next onLayout with changed
        // bounds or the next setLocationChange.
        this.offsetY = offsetY;
    }
}
