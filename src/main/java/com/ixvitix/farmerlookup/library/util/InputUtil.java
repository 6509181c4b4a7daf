/*
 * Keeps an EditText's numeric text within a set count of decimal places and a min–max range by
 * acting as its own TextWatcher. Each edit runs through afterTextChanged in a fixed order: the
 * optional listener sees the raw text, then extra decimal digits are trimmed, then the range check
 * reports to the Callback and may delete the last character. Every deletion edits the Editable
 * inside afterTextChanged, so Android runs the watcher again until the text conforms.
 */
package com.ixvitix.farmerlookup.library.util;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galrerel.android.base.lib.utils.TxtUtil;

public class InputUtil implements TextWatcher {

    private EditText mEditText;

    /**
     * Number of digits allowed after the point; the no-argument decimalLimit uses this default of
     * 2.
     */
    private int mMaxLimit = 2;

    /**
     * Both bounds at -1 act as the "no range set" marker checked in the range step.
     */
    private double mMin = -1;
    private double mMax = -1;

    private boolean isDeleteExceed;
    private Callback mCallback;
    private OnTextChangedListener mOnTextChangedListener;

    public InputUtil(EditText editText) {
        this.mEditText = editText;
    }

    public void decimalLimit() {
        decimalLimit(mMaxLimit);
    }

    public void decimalLimit(int maxLimit) {
        this.mMaxLimit = maxLimit;
        mEditText.addTextChangedListener(this);
        // Only the decimal setup changes the keyboard, allowing digits, a point and a sign.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
    }

    public void rangeLimit(double min, double max, Callback callback) {
        rangeLimit(min, max, false, callback);
    }

    public void rangeLimit(double min, double max, boolean isDeleteExceed, Callback callback) {
        this.mMin = min;
        this.mMax = max;
        this.isDeleteExceed = isDeleteExceed;
        this.mCallback = callback;
        mEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is notified before any trimming, so it may see text that is about to be
        // shortened.
        onTextChanged(s);
        decimalLimit(s, mMaxLimit);
        rangeLimit(s, isDeleteExceed);
    }

    private void decimalLimit(Editable s, int maxLimit) {
        if (s == null) {
            return;
        }
        String content = s.toString();
        int indexDeci = content.indexOf(".");
        if (indexDeci < 0) {
            return;
        }
        // Counts digits after the first point; with "3.145" and maxLimit 2, that gives 5-1-1=3
        // digits, so index 4 is deleted, leaving "3.14".
        if (content.length() - indexDeci - 1 > maxLimit) {//最后截取字符串
            int selectionStart = indexDeci + maxLimit + 1;
            int selectionEnd = selectionStart + 1;
            try {
                s.delete(selectionStart, selectionEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void rangeLimit(Editable s, boolean isDeleteExceed) {
        if (s == null) {
            return;
        }
        // Skips the check only while both bounds still hold -1.
        if (mMax == mMin && mMin == -1) {
            return;
        }
        if (mCallback == null) {
            return;
        }
        double newValue = TxtUtil.parseDouble(s.toString());
        if (newValue < mMin || newValue > mMax) {
            if (newValue < mMin) {
                mCallback.onExceedMin(mMin, newValue);
            }
            if (newValue > mMax) {
                mCallback.onExceedMax(mMax, newValue);
            }
            // Values above max are always cut, but values below min are cut only when negative.
            // With min 10, typing "5" on the way to "15" reports onExceedMin but keeps the digit.
            if (isDeleteExceed && (newValue > mMax || (newValue < mMin && newValue < 0))) {
                try {
                    // drop the last typed character
                    s.delete(s.length() - 1, s.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onTextChanged(Editable s) {
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onTextChanged(s);
        }
    }

    public OnTextChangedListener getOnTextChangedListener() {
        return mOnTextChangedListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.mOnTextChangedListener = onTextChangedListener;
    }

    public interface Callback {
        void onExceedMin(double min, double newVal);

        void onExceedMax(double max, double newVal);
    }

    public interface OnTextChangedListener {
        void onTextChanged(Editable s);
    }
}
