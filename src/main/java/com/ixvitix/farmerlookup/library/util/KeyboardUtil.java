/*
 * Watches an Activity's window layout to tell when the soft keyboard opens or closes, and passes
 * each change to registered listeners along with the height the window lost. Listening starts as
 * soon as the object is built, and removeKeyboardListener stops it. It can also hide the keyboard
 * for the currently focused view.
 */
package com.ixvitix.farmerlookup.library.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class KeyboardUtil implements ViewTreeObserver.OnGlobalLayoutListener {
    private List<OnKeyBoardChangedListener> mKeyboardStateListeners;
    private Activity mActivity;
    /**
     * Starts false, so listeners hear nothing until the keyboard is first seen opening.
     */
    private boolean isShowing = false;

    public KeyboardUtil(Activity activity) {
        this.mActivity = activity;
        init();
    }

    private void init() {
        mKeyboardStateListeners = new ArrayList<OnKeyBoardChangedListener>();
        // Registration happens in the constructor, so layout events are delivered from creation
        // onward.
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardChangedListener(OnKeyBoardChangedListener listener) {
        if (listener != null) {
            mKeyboardStateListeners.add(listener);
        }
    }

    private void removeSoftKeyboardChangedListener(OnKeyBoardChangedListener listener) {
        if (listener != null) {
            mKeyboardStateListeners.remove(listener);
        }
    }

    public void removeKeyboardListener(OnKeyBoardChangedListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Detaches the whole layout watcher, so after this call none of the remaining
            // listeners is notified.
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        removeSoftKeyboardChangedListener(listener);
    }

    @Override public void onGlobalLayout() {
        Rect r = new Rect();
        // r will be populated with the coordinates of your view that area still visible.
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int height = SystemUtil.getHeight();
        // The lost height is the full height minus the visible frame height. For example, with a
        // height of 1920 and a visible frame of 1000, the difference is 920.
        int heightDifference = height - (r.bottom - r.top);
        // The keyboard counts as open when more than a third of the height is covered. In the
        // example above, 920 is more than 640, so it is open.
        boolean isOpening = heightDifference > height / 3;

        // Listeners are called only when the state flips, not on every layout pass.
        if (isShowing && !isOpening || !isShowing && isOpening) {
            isShowing = isOpening;
            int size = mKeyboardStateListeners.size();
            for (int i = 0; i < size; i++) {
                mKeyboardStateListeners.get(i).onKeyboardChanged(isShowing, heightDifference);
            }
        }
    }

    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            View focus = mActivity.getCurrentFocus();
            // The focus is read again and its window token checked, because
            // hideSoftInputFromWindow needs a token from an attached view.
            if (focus != null && focus.getWindowToken() != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public interface OnKeyBoardChangedListener {
        void onKeyboardChanged(boolean isShow, int keyboardHeight);
    }
}
