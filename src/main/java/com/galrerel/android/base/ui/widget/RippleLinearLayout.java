/*
 * A LinearLayout that adds a touch ripple as its foreground on API 23 and above and leaves its
 * background untouched. Every constructor ends in initRipple.
 */
package com.galrerel.android.base.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 点击时显示水波纹的 LinearLayout
 */
public class RippleLinearLayout extends LinearLayout {

    public RippleLinearLayout(Context context) {
        super(context);
        initRipple();
    }

    public RippleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRipple();
    }

    public RippleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRipple();
    }

    /**
     * Available only from API 21 because the four-argument superclass constructor is.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RippleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initRipple();
    }

    /**
     * 水波纹作为前景，不影响布局设置的背景
     */
    private void initRipple() {
        // setForeground works on views other than FrameLayout only from API 23, so older devices
        // get no ripple. A foreground already set from XML is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getForeground() == null) {
            // A translucent black ripple with no content drawn at rest. The opaque white mask
            // keeps the ripple inside the view's bounds.
            setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, new ColorDrawable(Color.WHITE)));
        }
    }
}
