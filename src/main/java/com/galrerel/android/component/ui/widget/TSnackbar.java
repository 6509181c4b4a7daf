/*
 * Wraps a design-library Snackbar and moves it to the top of its parent by setting top gravity on
 * its view's layout params. This happens only when those params are CoordinatorLayout or
 * FrameLayout params; other parent types keep the default position. The remaining methods delegate
 * to the wrapped Snackbar, and the setters return this for chaining.
 */
package com.galrerel.android.component.ui.widget;

import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 顶部显示的 Snackbar (文字视图 id 为 snackbar_text)
 */
public class TSnackbar {

    private final Snackbar mSnackbar;

    private TSnackbar(Snackbar snackbar) {
        mSnackbar = snackbar;
    }

    /**
     * @param duration Snackbar.LENGTH_SHORT(-1)、LENGTH_LONG(0)、LENGTH_INDEFINITE(-2) 或毫秒数
     */
    @NonNull
    public static TSnackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        // 移到父布局顶部
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        // The params type depends on the parent that Snackbar.make picked from the given view;
        // only these two types carry a gravity field here.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        }
        // The constructor is private and used only here, so every instance has had the gravity
        // step applied.
        return new TSnackbar(snackbar);
    }

    public TSnackbar setText(@NonNull CharSequence message) {
        mSnackbar.setText(message);
        return this;
    }

    public TSnackbar setDuration(int duration) {
        mSnackbar.setDuration(duration);
        return this;
    }

    public View getView() {
        return mSnackbar.getView();
    }

    public void show() {
        mSnackbar.show();
    }

    public void dismiss() {
        mSnackbar.dismiss();
    }

    public boolean isShown() {
        return mSnackbar.isShown();
    }
}
