/*
 * Gives an EditText a hint drawn at its own fixed size, separate from the field's text size, by
 * wrapping the whole hint in a size span; a null field, an empty hint or a non-positive size
 * leaves the hint unchanged.
 */
package com.galrerel.android.base.ui.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

public class InputUtil {

    public static void setHintSize(EditText editText, String hint, int size, boolean dip){
        if (editText == null || TextUtils.isEmpty(hint) || size <= 0)
            return;
        // With dip true, size is read as dp, and with false as pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size,dip);
        SpannableString ss = new SpannableString(hint);
        ss.setSpan(ass,0,ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }
}
