/*
 * Holds only a callback type that reports the clicked view and its position in a dialog list.
 */
package com.galrerel.android.sdk.dialog.util;

import android.view.View;

/**
 * 对话框相关
 */
public class DialogUtil {

    /**
     * 对话框列表项点击
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
