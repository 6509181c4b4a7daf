/*
 * Two binding adapters for any View: "visibility" accepts only the three View constants and maps
 * any other int to VISIBLE, and "background" sets a drawable resource unless the id is -1.
 */
package com.galrerel.foursituation.binding.viewadapter.view;

import android.databinding.BindingAdapter;
import android.view.View;

public class DataBindingView {

    @BindingAdapter("visibility")
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            if (visibility != View.GONE && visibility != View.INVISIBLE && visibility != View.VISIBLE) {
                // For example, a bound value of 5 is not a known constant, so the view is shown.
                visibility = View.VISIBLE;
            }
            view.setVisibility(visibility);
        }
    }

    @BindingAdapter(value = {"background"})
    public static void setBackground(View view, int resId) {
        if (view != null && resId != -1) {
            view.setBackgroundResource(resId);
        }
    }
}
