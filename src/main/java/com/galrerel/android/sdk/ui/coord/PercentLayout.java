/*
 * Positions each child so that its bottom centre sits at a point given in percent of a reference
 * size, pairing child i with point i. Two paths move the children: a changed layout pass calls
 * notifyDataSetChanged, which uses the width and height fixed once by initSize, and
 * setLocationChanged uses the rectangle and scale reported on zoom or pan. Both end in change,
 * which applies the vertical offset and calls layout on the child directly.
 */
package com.galrerel.android.sdk.ui.coord;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PercentLayout extends ViewGroup {

    /**
     * Owned list; setPointList copies into it, and getPointList hands out this same instance.
     */
    private List<PointF> mPointList = new ArrayList<>();
    private int width = 0;
    private int height = 0;
    /**
     * Added to each child's top edge, so negative values raise the markers.
     */
    private int offsetY;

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
    public PercentLayout(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

    }

    /**
     * Children are measured here so that change can read their measured sizes when placing them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Children are placed only when changed is true and points exist; otherwise they keep their
     * last positions.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        initLayout(changed);
    }

    /**
     * Adds each non-null view in order. A view that fails to add, such as one that already has a
     * parent, is skipped with its trace printed, so every later view sits one index lower than its
     * point.
     */
    public void addView(List<? extends View> viewList) {
        for (View view : viewList) {
            if (view == null) {
                continue;
            }
            try {
                super.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last rectangle applied by setLocationChanged, used to skip repeated calls with the same
     * values.
     */
    private float oldLeft, oldTop, oldRight, oldBottom;

    public void initLayout(boolean changed) {
        if (changed) {
            if (mPointList != null && mPointList.size() > 0) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Uses the stored size: with width 800, height 600 and point (25, 50), the anchor is (200,
     * 300). A child beyond the end of the point list is left where it is.
     */
    public void notifyItemChanged(int position) {
        View childAt = getChildAt(position);
        if (childAt != null && position < getPointList().size()) {
            PointF point = getPointList().get(position);
            if (point != null) {
                change(childAt, (int) (width * point.x / 100), (int) (height * point.y / 100));
            }
        }
    }

    public void notifyDataSetChanged() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            notifyItemChanged(i);
        }
    }

    public int getSize() {
        return getPointList().size();
    }

    /**
     * The anchor is left + x * scale / 100: with left -50, scale 1000 and x 25, the child is
     * anchored at 200. Nothing moves unless the rectangle changed and the child count equals the
     * point count; the cached rectangle is updated only after a full pass, so a skipped call with
     * a mismatch is tried again next time.
     */
    public void setLocationChanged(float scale, float scaleY, float left, float top, float right, float bottom) {
        if (mPointList == null) {
            return;
        }

        if (oldLeft == left && oldTop == top && oldRight == right && oldBottom == bottom) {
            return;
        }

        final int childCount = getChildCount();
        if (childCount != mPointList.size()) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            PointF point = mPointList.get(i);
            if (point != null) {
                int changeLeft = (int) (left + point.x * scale / 100);
                int changeTop = (int) (top + point.y * scaleY / 100);
                change(childAt, changeLeft, changeTop);
            }
        }

        oldLeft = left;
        oldTop = top;
        oldRight = right;
        oldBottom = bottom;
    }

    /**
     * Accepts only the first size where both sides are positive, and later calls are ignored, so a
     * reloaded image keeps the old size. Layout params must already be set, as CoordinateView does
     * before calling.
     */
    public void initSize(int width, int height) {
        final boolean widthLegal = width > 0;
        final boolean heightLegal = height > 0;

        if (!widthLegal || !heightLegal) {
            return;
        }

        if (this.width > 0 || this.height > 0) {
            return;
        }

        this.width = width;
        this.height = height;

        LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    private void change(View view, int left, int top) {
        change(view, left, top, getOffsetY());
    }

    /**
     * A 40 by 60 child anchored at (200, 300) with offsetY -3 gets left 180 and top 300 - 60 - 3 =
     * 237.
     */
    private void change(View view, int left, int top, int offsetY) {
        final int measuredWidth = view.getMeasuredWidth();
        final int measuredHeight = view.getMeasuredHeight();

        // 坐标点位于子View底部中间
        int myLeft = left - measuredWidth / 2;
        int myTop = top - measuredHeight + offsetY;

        changeLocation(view, myLeft, myTop);
    }

    public void changeLocation(View view, int left, int top) {
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    public List<PointF> getPointList() {
        return mPointList;
    }

    /**
     * Copies the given points into the owned list; null leaves that list empty.
     */
    public void setPointList(List<PointF> pointList) {
        this.mPointList.clear();
        if (pointList != null) {
            this.mPointList.addAll(pointList);
        }
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }
}
