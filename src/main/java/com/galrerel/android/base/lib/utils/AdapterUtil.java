/*
 * Sets the vertical margins of a list item view from its position, so that the first item gets the
 * outer top margin, the last gets the outer bottom margin, and neighbouring items split the middle
 * gap between them. The same branch logic runs for relative, linear and frame layout params, and
 * the changed params are written back to the view.
 */
package com.galrerel.android.base.lib.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AdapterUtil {

    /**
     * market is treated as the item count. With market 3, topMarin 8, bottomMarin 12 and
     * middleMarin 20, the margins are 8/10, then 10/10, then 10/12, so each gap between items is
     * 20. An odd middleMarin such as 15 gives 7 on each side.
     */
    public static void initMargin(View itemView, int market, int position, int topMarin, int bottomMarin, int middleMarin) {
        if (null == itemView)
            return;

        // Null params, or params of any other type, leave the view unchanged.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
            // When market is 1, position 0 fails this test and falls to the next branch, so the
            // only item gets middleMarin/2 on top and bottomMarin below.
            if (position == 0 && market > 1) {
                lp.topMargin = topMarin;
                lp.bottomMargin = middleMarin / 2;
            } else if (position == market - 1) {
                lp.topMargin = middleMarin / 2;
                lp.bottomMargin = bottomMarin;
            } else {
                lp.topMargin = middleMarin / 2;
                lp.bottomMargin = middleMarin / 2;
            }
            // Setting the params again makes the view request a new layout with the changed
            // margins.
            itemView.setLayoutParams(lp);

        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
            if (position == 0 && market > 1) {
                lp.topMargin = topMarin;
                lp.bottomMargin = middleMarin / 2;
            } else if (position == market - 1) {
                lp.topMargin = middleMarin / 2;
                lp.bottomMargin = bottomMarin;
            } else {
                lp.topMargin = middleMarin / 2;
                lp.bottomMargin = middleMarin / 2;
            }
            itemView.setLayoutParams(lp);

        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            if (position == 0 && market > 1) {
                lp.topMargin = topMarin;
                lp.bottomMargin = middleMarin / 2;
            } else if (position == market - 1) {
                lp.topMargin = middleMarin / 2;
                lp.bottomMargin = bottomMarin;
            } else {
                lp.topMargin = middleMarin / 2;
                lp.bottomMargin = middleMarin / 2;
            }
            itemView.setLayoutParams(lp);
        }
    }
}
