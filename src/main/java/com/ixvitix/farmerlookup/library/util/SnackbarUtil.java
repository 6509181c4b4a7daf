/*
 * Shows short or long Snackbar prompts, keeping at most one of them in the static sSnackbar. Each
 * show call dismisses the previous prompt before it creates and shows the next one. The
 * string-resource overloads resolve their text through the application context and delegate to the
 * CharSequence versions.
 */
package com.ixvitix.farmerlookup.library.util;

import android.graphics.Color;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.ixvitix.farmerlookup.library.R;
import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.galrerel.android.sdk.log.LogUtil;

public class SnackbarUtil {
    private static Snackbar sSnackbar;

    public static synchronized void showPrompt(View view, CharSequence message) {
        if (view == null) {
            return;
        }
        // Dismissing first replaces the old prompt instead of stacking on it, whichever view that
        // prompt was attached to.
        if (sSnackbar != null) {
            sSnackbar.dismiss();
        }
        sSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        setSnackbarMessageTextColor(sSnackbar, Color.WHITE);
        sSnackbar.show();
        LogUtil.d("Snackbar- " + message);
    }

    public static void setSnackbarMessageTextColor(Snackbar snackbar, int color) {
        View view = snackbar.getView();
        // Finds the message TextView by the design library's snackbar_text id inside the
        // Snackbar's own layout.
        TextView messageView = (TextView) view.findViewById(R.id.snackbar_text);
        messageView.setTextColor(color);
    }

    public static void showPrompt(View view, @StringRes int stringId) {
        showPrompt(view, BaseApplication.getContext().getResources().getString(stringId));
    }

    public static void showLongPrompt(View view, CharSequence content) {
        if (sSnackbar != null) {
            sSnackbar.dismiss();
        }
        // Long prompts keep the Snackbar's default text colour.
        sSnackbar = Snackbar.make(view, content, Snackbar.LENGTH_LONG);
        sSnackbar.show();
    }

    public static void showLongPrompt(View view, @StringRes int stringId) {
        // Goes through the CharSequence overload, so this overload shows a long prompt, like
        // that one.
        showLongPrompt(view, BaseApplication.getContext().getResources().getString(stringId));
    }

    public static void clearSnackbar() {
        // The reference is kept after dismissal, and the next show call dismisses it again before
        // replacing it.
        if (sSnackbar != null) {
            sSnackbar.dismiss();
        }
    }
}
