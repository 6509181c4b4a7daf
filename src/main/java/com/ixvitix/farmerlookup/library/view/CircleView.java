/*
 * View that fills a single circle centered in its bounds, in the color given through setColor.
 */
package com.ixvitix.farmerlookup.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 实心圆点
 */
public class CircleView extends View {

    /**
     * Anti-aliasing smooths the edge; until setColor is called the paint's default black is used.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-side, so a 100 by 60 view draws a circle of radius 30
        // centered at (50, 30).
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mPaint);
    }
}
