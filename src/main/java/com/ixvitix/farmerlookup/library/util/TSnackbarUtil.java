/*
 * Shows one shared snackbar at a time: when a snackbar is still on screen, a new call changes its
 * text and duration instead of creating another one. The overloads that take an activity anchor
 * the snackbar to the activity's content root and give it white message text. showLongPrompt(View)
 * anchors it to whatever view the caller passes. clearSnackbar dismisses the current one.
 */
package com.ixvitix.farmerlookup.library.util;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.ixvitix.farmerlookup.library.R;
import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.galrerel.android.component.ui.widget.TSnackbar;
import com.galrerel.android.sdk.log.LogUtil;

public class TSnackbarUtil {
    /**
     * Holds the most recent snackbar, and every method in the class shares it; it is replaced only
     * when the old one is no longer shown.
     */
    private static TSnackbar sSnackbar;

    public static void showPrompt(Activity activity, CharSequence s) {
        // Passes a duration of -1, which reaches TSnackbar unchanged.
        showPrompt(activity, s, -1);
    }

    public static synchronized void showPrompt(@NonNull Activity activity, @NonNull CharSequence s, int duration) {
        View view = activity.findViewById(android.R.id.content);
        // Reusing a snackbar that is still visible prevents several prompts from stacking on the
        // same screen.
        if (sSnackbar != null && sSnackbar.isShown()) {
            sSnackbar.setDuration(duration);
            sSnackbar.setText(s);
        } else {
            // android.R.id.content is the root view of the activity's own layout, so the snackbar
            // attaches there.
            sSnackbar = TSnackbar.make(view, s, duration);
            // Colour is set only when the snackbar is created, and a reused one keeps the colour
            // it already has.
            setSnackbarMessageTextColor(sSnackbar, Color.WHITE);
            sSnackbar.show();
        }
        LogUtil.d("Snackbar- " + s);
    }
    public static void setSnackbarMessageTextColor(TSnackbar snackbar, int color) {
        // Finds the message view by the library's snackbar_text id inside the snackbar's layout
        // and casts it to TextView.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
    }
    public static void showPrompt(Activity activity, @StringRes int resId) {
        // The string is resolved through the application context, not the activity passed in.
        showPrompt(activity, BaseApplication.getContext().getResources().getString(resId));
    }

    public static void showLongPrompt(View view, CharSequence s) {
        if (sSnackbar != null && sSnackbar.isShown()) {
            sSnackbar.setDuration(0);
            sSnackbar.setText(s);
        } else {
            // Unlike showPrompt, a snackbar created here is not given white message text.
            sSnackbar = TSnackbar.make(view, s, 0);
            sSnackbar.show();
        }
        LogUtil.d("Snackbar- " + s);
    }

    public static void showLongPrompt(Activity activity, @StringRes int resId) {
        // Goes through showPrompt with showLongPrompt's duration of 0, so this shows a long prompt.
        showPrompt(activity, BaseApplication.getContext().getResources().getString(resId), 0);
    }

    public static void clearSnackbar() {
        // Dismissing leaves the reference in place, so later calls test isShown() to decide
        // whether to reuse it.
        if (sSnackbar != null) {
            sSnackbar.dismiss();
        }
    }
}
