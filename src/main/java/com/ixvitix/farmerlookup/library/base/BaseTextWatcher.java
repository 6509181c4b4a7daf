/*
 * A TextWatcher whose three callbacks do nothing. A subclass can override only the callback it
 * needs, such as afterTextChanged, without stubbing the other two.
 */
package com.ixvitix.farmerlookup.library.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 空实现，子类只重写需要的方法
 */
public class BaseTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
