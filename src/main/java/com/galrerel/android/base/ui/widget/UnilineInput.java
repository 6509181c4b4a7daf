/*
 * Wraps a single-line EditText with no background that fills the free width of a horizontal,
 * vertically centred LinearLayout, and forwards text, hint, input type, length limit, selection
 * and colour calls to it. The three-argument constructor applies the UnilineInput styleable
 * attributes once, and the other two constructors reach it by chaining. The widget keeps one
 * TextWatcher slot, so registering a new watcher removes the one registered before it.
 */
package com.galrerel.android.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galrerel.android.base.lib.R;

/**
 * 单行输入框
 */
public class UnilineInput extends LinearLayout {

    private final EditText mInput;
    private TextWatcher mTextWatcher;

    public UnilineInput(Context context) {
        this(context, null);
    }

    public UnilineInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnilineInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mInput = new EditText(context);
        mInput.setSingleLine(true);
        mInput.setBackground(null);
        // Zero width with weight 1 lets the input take whatever horizontal space any other
        // children leave.
        addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnilineInput, defStyleAttr, 0);
        mInput.setHint(a.getString(R.styleable.UnilineInput_inputHint));
        mInput.setText(a.getString(R.styleable.UnilineInput_text));
        // inputType is applied only when present, so otherwise the EditText keeps its own default;
        // the TYPE_CLASS_TEXT fallback is never reached.
        if (a.hasValue(R.styleable.UnilineInput_inputType)) {
            setInputType(a.getInt(R.styleable.UnilineInput_inputType, InputType.TYPE_CLASS_TEXT));
        }
        // This runs after inputType, so inputPassword=true overrides any inputType given in XML
        // with a text-password type.
        if (a.getBoolean(R.styleable.UnilineInput_inputPassword, false)) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (a.hasValue(R.styleable.UnilineInput_maxLength)) {
            setMaxLength(a.getInt(R.styleable.UnilineInput_maxLength, 0));
        }
        if (a.hasValue(R.styleable.UnilineInput_textColor)) {
            mInput.setTextColor(a.getColor(R.styleable.UnilineInput_textColor, 0));
        }
        if (a.hasValue(R.styleable.UnilineInput_textColorHint)) {
            mInput.setHintTextColor(a.getColor(R.styleable.UnilineInput_textColorHint, 0));
        }
        if (a.hasValue(R.styleable.UnilineInput_textSize)) {
            // getDimension already resolves sp or dp to pixels, hence the PX unit; passing the
            // value as sp would scale it a second time.
            mInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.UnilineInput_textSize, 0));
        }
        // The TypedArray must be recycled once it is read, and every attribute is read before this
        // point.
        a.recycle();
    }

    public Editable getInputText() {
        return mInput.getText();
    }

    public void setInputText(String text) {
        mInput.setText(text);
    }

    public void setInputHint(String hint) {
        mInput.setHint(hint);
    }

    /**
     * @param inputType {@link InputType} 的值
     */
    public void setInputType(int inputType) {
        mInput.setInputType(inputType);
    }

    public void setMaxLength(int maxLength) {
        // This replaces every existing input filter with a single length filter, so a second call
        // changes the limit instead of stacking filters; with 0 no text is accepted.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setSelection(int index) {
        mInput.setSelection(index);
    }

    public void setTextColor(int color) {
        mInput.setTextColor(color);
    }

    /**
     * 设置文本监听，替换之前设置的；为 null 时移除
     */
    public void addTextChangedListener(TextWatcher watcher) {
        if (mTextWatcher != null) {
            mInput.removeTextChangedListener(mTextWatcher);
        }
        // The watcher is stored even when null, so a later call finds nothing to remove.
        mTextWatcher = watcher;
        if (watcher != null) {
            mInput.addTextChangedListener(watcher);
        }
    }
}
