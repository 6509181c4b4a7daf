/*
 * Draws a gray dashed horizontal line under each visible RecyclerView child, inset 15dp from both
 * padded sides. onDrawOver does all the drawing after the items are drawn, so the line is painted
 * on top of them. onDraw and getItemOffsets only call the defaults, so no space is reserved for
 * the line.
 */
package com.galrerel.foursituation.decorate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrerel.android.base.lib.utils.DensityUtil;

/**
 * 采用虚线作为分割线
 */
public class DashLineItemDivider extends RecyclerView.ItemDecoration{

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 15dp is converted to pixels here; the line runs from padding-left plus this margin to
        // width minus padding-right minus this margin.
        int margin = DensityUtil.dip2px(15);
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line's y is the child's bottom edge plus its bottom margin; for example, bottom
            // 300 and margin 0 put the line at y=300.
            int top = child.getBottom() + params.bottomMargin;

            // A new Path and Paint are built for every child on every draw pass.
            Path path = getPath(left,right,top);
            c.drawPath(path,getPaint());

        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

    }

    private Path getPath(int left, int right, int y){
        Path path = new Path();
        path.moveTo(left,y);
        path.lineTo(right,y);

        return path;
    }

    private Paint getPaint(){

        // The intervals give a 4dp dash and a 4dp gap; a phase of one full interval starts the
        // pattern at the gap.
        int formA = DensityUtil.dip2px(4);
        DashPathEffect dashEffect = new DashPathEffect(new float[]{formA, formA},formA);

        Paint mPaint = new Paint();
        // STROKE is needed because a straight path has no area, so a FILL paint would draw
        // nothing.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        mPaint.setPathEffect(dashEffect);

        return mPaint;
    }
}
