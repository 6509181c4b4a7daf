/*
 * A RecyclerView whose height can be capped. When a positive maximum is set through setMaxHeight,
 * onMeasure replaces the parent's height spec with an AT_MOST spec of that size, so the list grows
 * with its content up to the cap.
 */
package com.galrerel.foursituation.lib.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaxRecyclerView extends RecyclerView {
    private int mHeight;

    public MaxRecyclerView(@NonNull Context context) {
        super(context);
        initAttr(context, null, 0);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs, 0);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A maximum of zero or less leaves the parent's height spec untouched. The cap is given in
        // pixels.
        super.onMeasure(widthSpec,
                mHeight > 0 ? MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.AT_MOST) : heightSpec);
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyle) {

    }

    public int getMaxHeight() {
        return mHeight;
    }

    public void setMaxHeight(int height) {
        mHeight = height;
        // requestLayout makes the new cap take effect on the next measure pass.
        requestLayout();
    }
}
