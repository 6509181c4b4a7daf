/*
 * Draws a breathing effect of white outlined circles that grow outward from the centre and fade.
 * Two self-repeating handler messages drive it: what 12 adds an opaque circle at defRadius every
 * 1100 ms after trimming the list, and what 11 invalidates about every 10 ms while circles remain.
 * Each onDraw paints every circle, then fades and widens it, and drops circles whose alpha has
 * reached zero. The loops start from the constructors, are cancelled on detach and are restarted
 * on reattach unless stopPrompt was called.
 */
package com.galrerel.android.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Function :呼吸的动画view
 * 实线圆形
 */
public class CirclePromptView extends View {

    private Paint paint;
    private int width;
    private int height;
    private int defRadius;
    /**
     * Values are in dp and are turned into pixels once in init.
     */
    private float lineWidth = 1;
    private float enlargeDistance = 0.132f;
    private List<CircleData> dataList;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 12:
                    loopingAdd();
                    break;
                case 11:
                    loopingDraw();
            }
            return true;
        }
    });
    /**
     * Oldest circles beyond this count are dropped before each add, so the list holds at most
     * maxCount + 1 after an add.
     */
    private int maxCount = 4;
    private boolean isStart = false;

    public CirclePromptView(Context context) {
        super(context);
        init();
    }

    public CirclePromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void loopingDraw() {
        if (dataList != null && dataList.size() > 0) {
            // The next frame is queued before invalidating, and the chain ends once the list is
            // empty.
            handler.sendEmptyMessageDelayed(11, 10);
            invalidate();
        }
    }

    private void loopingAdd() {
        deactivated();
        dataList.add(new CircleData(255, defRadius));
        handler.sendEmptyMessageDelayed(12, 1100);
    }

    private void deactivated() {
        if (dataList != null && dataList.size() > maxCount) {
            // Removes from the front, the oldest circles, until the size is back to maxCount.
            while (dataList.size() > 0) {
                if (dataList.size() <= maxCount)
                    break;
                dataList.remove(0);
            }
        }
    }

    private void init() {
        // In the layout editor the dp values stay unconverted.
        if (!isInEditMode()) {
            this.lineWidth = dip2px(this.lineWidth);
            this.enlargeDistance = dip2px(this.enlargeDistance);
        }
        dataList = new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        startPrompt();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sizeChanged(w, h, oldw, oldh);
    }

    private void sizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        // Integer division happens first: a width of 400 gives 100, and at density 2 that becomes
        // 100 - 3 = 97 px. Until the first size change defRadius is 0, so circles added before
        // then start at radius 0.
        defRadius = (int) ((this.width / 2 / 2) - dip2px(1.5f));
    }

    @Keep
    public class CircleData {

        private int alpha;
        private float radius;

        public CircleData(int alpha, float radius) {
            this.alpha = alpha;
            this.radius = radius;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isStart()) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            CircleData data = dataList.get(i);
            int alpha = data.getAlpha();
            if (alpha <= 0) {
                // Stepping i back keeps the loop on the element that shifted into the removed
                // slot.
                dataList.remove(i--);
                continue;
            }
            float radius = data.getRadius();
            paint.setAlpha(alpha);
            canvas.drawCircle(width / 2, height / 2, radius, paint);
            // Truncation makes the drop 3 per frame: 255 becomes 252.5 and then 252, so a circle
            // reaches 0 after 85 frames.
            data.setAlpha((int) (alpha - 2.5f));
            data.setRadius(radius + enlargeDistance);
        }
    }

    public void startPrompt() {
        if (!isStart()) {
            setStart(true);
            handler.sendEmptyMessage(12);
            handler.sendEmptyMessage(11);
        }
    }

    public void stopPrompt() {
        setStart(false);
        // Only setStart(false) stops a reattach from restarting the loops.
        handler.removeMessages(11);
        handler.removeMessages(12);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipping when an add is already queued keeps two add loops from running, and clearing 11
        // first keeps two draw loops from running.
        if (isStart() && !handler.hasMessages(12)) {
            handler.removeMessages(11);
            handler.sendEmptyMessage(12);
            handler.sendEmptyMessage(11);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // isStart is left set, so onAttachedToWindow can resume the animation.
        handler.removeMessages(11);
        handler.removeMessages(12);
        super.onDetachedFromWindow();
    }

    public int getDefRadius() {
        return defRadius;
    }

    public void setDefRadius(int defRadius) {
        this.defRadius = defRadius;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isStart() {
        return isStart;
    }

    private void setStart(boolean start) {
        isStart = start;
    }

    public float dip2px(float dpValue) {
        // For example, 1.5 dp at density 2 gives 3 px.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }
}
