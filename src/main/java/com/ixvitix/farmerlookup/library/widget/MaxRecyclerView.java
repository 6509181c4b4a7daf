/*
 * A RecyclerView whose height can be capped. When setMaxHeight has stored a positive value,
 * onMeasure replaces the parent's height spec with an AT_MOST spec of that many pixels. A value of
 * 0 or less leaves the parent's spec unchanged.
 */
package com.ixvitix.farmerlookup.library.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaxRecyclerView  extends RecyclerView {

    public MaxRecyclerView(@NonNull Context context) {
        super(context);
        initAttr(context,null,0);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context,attrs,0);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context,attrs,defStyleAttr);
    }

    /**
     * No attributes are read, so the height cap can be set only through setMaxHeight.
     */
    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    private int mHeight;


    @SuppressWarnings("ResourceType")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with mHeight 600, content 900 px tall measures to 600 and scrolls; a
        // parent's EXACTLY height is also replaced by this AT_MOST cap.
        super.onMeasure(widthMeasureSpec, mHeight > 0 ? MeasureSpec.makeMeasureSpec(mHeight,
                MeasureSpec.AT_MOST) : heightMeasureSpec);// 修改该处可以达到设置最大高度的效果
    }

    public int getMaxHeight() {
        return mHeight;
    }


    /**
     * The value is in pixels, because it is passed directly to makeMeasureSpec.
     */
    public void setMaxHeight(int mHeight) {
        this.mHeight = mHeight;
        invalidate();
    }

}
