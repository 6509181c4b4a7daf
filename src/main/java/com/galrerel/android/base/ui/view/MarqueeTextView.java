/*
 * Shows a single-line TextView that scrolls its text as a marquee. It reports itself as always
 * focused because TextView runs the marquee only on a focused or selected view, so the text
 * scrolls even when another view holds real focus. setMarqueeNum changes how many times the scroll
 * repeats.
 */
package com.galrerel.android.base.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Function : 用于滚动展示的TextView
 */
public class MarqueeTextView extends TextView {

    private int marqueeNum = -1;

    public MarqueeTextView(Context context) {
        super(context);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttr();
    }

    public void setMarqueeNum(int marqueeNum) {
        // The value is stored and applied straight away, so it works after construction.
        this.marqueeNum = marqueeNum;
        setMarqueeRepeatLimit(marqueeNum);
    }

    private void setAttr() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Runs from the constructor, when marqueeNum is still -1, so the text repeats forever.
        // setMarqueeNum reapplies it later.
        setMarqueeRepeatLimit(marqueeNum);
        // The marquee ellipsize takes effect only on single-line text.
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
