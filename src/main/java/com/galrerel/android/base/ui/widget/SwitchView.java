/*
 * An on/off toggle drawn as a pill-shaped track with a round white thumb. A tap arrives as
 * ACTION_UP and goes through performClick, which flips the state through setOpened and then
 * notifies the listener. Calling setOpened directly changes the state silently. Colors and initial
 * state come from XML attributes, with built-in defaults.
 */
package com.galrerel.android.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galrerel.android.base.lib.R;

/**
 * 开关控件：点击切换开/关，开时轨道为 primaryColor，关时为 offColor
 */
public class SwitchView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * Defaults used when the XML does not set primaryColor or offColor.
     */
    private int mPrimaryColor = 0xFF4BD763;
    private int mOffColor = 0xFFE3E3E3;
    private boolean mOpened;
    private OnCheckedChangeListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyleAttr, 0);
        mPrimaryColor = a.getColor(R.styleable.SwitchView_primaryColor, mPrimaryColor);
        mOffColor = a.getColor(R.styleable.SwitchView_offColor, mOffColor);
        mOpened = a.getBoolean(R.styleable.SwitchView_isOpened, false);
        // The TypedArray is recycled once all attributes have been read.
        a.recycle();
        // Clickable, so it takes part in click and accessibility handling.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 51, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31, getResources().getDisplayMetrics());
        // The desired size is 51 x 31 dp. resolveSize caps it under an AT_MOST spec and yields to
        // an EXACTLY spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes the track's ends full semicircles.
        float radius = h / 2;
        // 轨道
        mPaint.setColor(mOpened ? mPrimaryColor : mOffColor);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // 滑块
        mPaint.setColor(Color.WHITE);
        // The thumb is inset by 8% of the height: at 31 px high, a radius of 15.5 minus 2.48 gives
        // a thumb radius of 13.02.
        float inset = h * 0.08f;
        // The thumb center sits one radius from the left edge when off and one radius from the
        // right edge when on.
        float cx = mOpened ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - inset, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled switch returns false and does not consume the touch.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Consuming ACTION_DOWN is what lets the view receive the later ACTION_UP. Moving the
        // finger does not drag the thumb.
        return true;
    }

    /**
     * 用户点击切换开关，并通知监听
     */
    @Override
    public boolean performClick() {
        // The super call runs any OnClickListener and sends the accessibility click event before
        // the state flips.
        super.performClick();
        setOpened(!mOpened);
        if (mListener != null) {
            mListener.onCheckedChanged(this, mOpened);
        }
        return true;
    }

    public boolean isOpened() {
        return mOpened;
    }

    /**
     * 设置开关状态(不通知监听)
     */
    public void setOpened(boolean opened) {
        // Redraws only when the state actually changes.
        if (mOpened != opened) {
            mOpened = opened;
            invalidate();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView switchView, boolean isChecked);
    }
}
