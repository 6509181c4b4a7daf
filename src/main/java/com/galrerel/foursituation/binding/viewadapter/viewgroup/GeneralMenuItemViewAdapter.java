/*
 * Binds a GeneralMenuItem's subtitle to a "menuSubtitle" attribute, with an inverse adapter that
 * reads the subtitle back under the event "menuSubtitleAttrChanged". DefTextWatcher is a
 * TextWatcher whose three callbacks do nothing, so a subclass can override only the one it needs.
 */
package com.galrerel.foursituation.binding.viewadapter.viewgroup;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galrerel.android.base.ui.widget.GeneralMenuItem;

public class GeneralMenuItemViewAdapter {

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

    @InverseBindingAdapter(attribute = "menuSubtitle", event = "menuSubtitleAttrChanged")
    public static String getTextValue(GeneralMenuItem menuItem) {
        return menuItem.getSubtitle();
    }

    @BindingAdapter(value = {"menuSubtitle"})
    public static void setTextValue(GeneralMenuItem menuItem, String text) {
        // TextUtils.equals compares safely when either side is null, so an unchanged subtitle,
        // including null against null, is not set again.
        if (!TextUtils.equals(getTextValue(menuItem), text)) {
            menuItem.setSubtitle(text);
        }
    }
}
