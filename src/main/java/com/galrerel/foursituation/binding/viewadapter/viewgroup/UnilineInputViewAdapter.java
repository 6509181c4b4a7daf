/*
 * Gives the plain UnilineInput two-way binding on "textValue" through static adapters, without
 * subclassing. setTextValue writes only when the shown text differs, and getTextValue reads the
 * input text as a String. bindListener attaches a watcher that signals the binding on each text
 * change. DefTextWatcher supplies empty callbacks so that watcher overrides onTextChanged alone.
 */
package com.galrerel.foursituation.binding.viewadapter.viewgroup;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.TextWatcher;

import com.galrerel.android.base.ui.widget.UnilineInput;

@BindingMethods(value = {
        @BindingMethod(attribute = "textValue", type = UnilineInput.class,
                method = "getTextValue"),
})
public class UnilineInputViewAdapter {

    static class DefTextWatcher implements TextWatcher {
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

    @InverseBindingAdapter(attribute = "textValue", event = "textValueAttrChanged")
    public static String getTextValue(UnilineInput unilineInput) {
        return unilineInput.getInputText().toString();
    }

    @BindingAdapter(value = {"textValue"})
    public static void setTextValue(UnilineInput unilineInput, String text) {
        // The current text is the receiver of equals, so a null text counts as a change and is
        // passed to setInputText.
        if (!getTextValue(unilineInput).equals(text)) {
            unilineInput.setInputText(text);
        }
    }

    @BindingAdapter(value = {"textValueAttrChanged"})
    public static void bindListener(UnilineInput unilineInput, final InverseBindingListener attrChange) {
        if (attrChange == null) {
            unilineInput.addTextChangedListener(null);
        } else {
            unilineInput.addTextChangedListener(new DefTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The framework then calls getTextValue and stores the string in the model;
                    // the equality check in setTextValue stops that model update from writing the
                    // same text back.
                    attrChange.onChange();
                }
            });
        }
    }
}
