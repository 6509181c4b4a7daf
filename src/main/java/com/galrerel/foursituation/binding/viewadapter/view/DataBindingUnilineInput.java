/*
 * Makes UnilineInput usable with two-way binding on a "textValue" attribute, as a subclass with
 * instance accessors plus static adapters. The setter adapter writes text into the input only when
 * it differs from what is shown, and the inverse adapter reads the current input text.
 * bindListener attaches a TextWatcher whose onTextChanged tells the binding to pull the new text.
 * The equality checks keep a model update from re-setting identical text and firing the watcher
 * again.
 */
package com.galrerel.foursituation.binding.viewadapter.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.galrerel.android.base.ui.widget.UnilineInput;

@BindingMethods(value = {
        @BindingMethod(attribute = "textValue", type = DataBindingUnilineInput.class,
                method = "getTextValue"),
})
public class DataBindingUnilineInput extends UnilineInput {

    public DataBindingUnilineInput(Context context) {
        super(context);
    }

    public DataBindingUnilineInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataBindingUnilineInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getTextValue() {
        return getInputText().toString();
    }

    public void setTextValue(String text) {
        // TextUtils.equals treats a null text and a shown string as different, so a null model
        // value still reaches setInputText.
        if (!TextUtils.equals(text, getTextValue())) {
            setInputText(text);
        }
    }

    @InverseBindingAdapter(attribute = "textValue", event = "textValueAttrChanged")
    public static String getTextValue(DataBindingUnilineInput view) {
        return view.getTextValue();
    }

    @BindingAdapter(value = {"textValue"})
    public static void setTextValue(DataBindingUnilineInput view, String text) {
        // The current text is the receiver of equals, so a null text counts as a change and is
        // passed on to the instance setter, which compares again with TextUtils.equals.
        if (!getTextValue(view).equals(text)) {
            view.setTextValue(text);
        }
    }

    @BindingAdapter(value = {"textValueAttrChanged"})
    public static void bindListener(DataBindingUnilineInput view, final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.addTextChangedListener(null);
        } else {
            view.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires on every edit, including those made by setTextValue, after which the
                    // framework reads the text back through the inverse adapter.
                    attrChange.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
