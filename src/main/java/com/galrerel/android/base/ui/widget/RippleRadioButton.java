/*
 * A RadioButton that adds a touch ripple as its foreground on API 23 and above without changing
 * its background. Every constructor ends in initRipple.
 */
package com.galrerel.android.base.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 点击时显示水波纹的 RadioButton
 */
public class RippleRadioButton extends RadioButton {

    public RippleRadioButton(Context context) {
        super(context);
        initRipple();
    }

    public RippleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRipple();
    }

    public RippleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRipple();
    }

    /**
     * 水波纹作为前景，不影响布局设置的背景
     */
    private void initRipple() {
        // Below API 23, or when XML already set a foreground, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getForeground() == null) {
            // Null content means nothing is drawn at rest. The opaque white mask keeps the
            // translucent ripple inside the bounds.
            setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, new ColorDrawable(Color.WHITE)));
        }
    }
}
