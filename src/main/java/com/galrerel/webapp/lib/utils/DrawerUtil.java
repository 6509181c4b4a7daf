/*
 * Wires a DrawerLayout to a Toolbar through an ActionBarDrawerToggle and offers helpers that open,
 * close and query drawers and do nothing on a null layout. setupSync builds the toggle. The
 * toggle's slide callback redraws the main content for a drawer tagged left. It also turns raw
 * slide offsets into close, open or slide events for an optional OnDrawerListener.
 */
package com.galrerel.webapp.lib.utils;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * @desc: 抽屉管理
 */

public class DrawerUtil {

    public static void setupSync(final Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar, @StringRes final int openDrawerRes, @StringRes final int closeDrawerRes) {
        setupSync(activity, drawerLayout, toolbar, openDrawerRes, closeDrawerRes, null);
    }

    public static void setupSync(final Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar, @StringRes final int openDrawerRes, @StringRes final int closeDrawerRes, final OnDrawerListener onDrawerListener) {
        // Any null argument makes the call a no-op, so no toggle or listener is attached.
        if (activity == null || drawerLayout == null || toolbar == null) {
            return;
        }

        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerRes, closeDrawerRes) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Child 0 is taken as the main content; String.valueOf turns a missing tag into
                // the text null, so untagged drawers skip the redraw.
                View main = drawerLayout.getChildAt(0);
                if (main != null && "left".equalsIgnoreCase(String.valueOf(drawerView.getTag()))) {
                    main.invalidate();
                }

                if (onDrawerListener != null) {
                    // Uses exact float comparisons: an offset of 0.0 reports close, 1.0 reports
                    // open, and any value between, e.g. 0.4, is passed on as a slide.
                    if (slideOffset == 0) {
                        onDrawerListener.onDrawerClose();
                    } else if (slideOffset == 1) {
                        onDrawerListener.onDrawerOpen();
                    } else {
                        onDrawerListener.onDrawerSlide(slideOffset);
                    }
                }
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);
        // Called after adding the listener so the toolbar's drawer indicator matches the drawer's
        // current open or closed state.
        drawerToggle.syncState();
    }

    //关闭抽屉
    public static void closeDrawers(DrawerLayout drawerLayout) {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    //打开抽屉
    public static void openDrawer(DrawerLayout drawerLayout) {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public static void openDrawer(DrawerLayout drawerLayout, int gravity) {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(gravity);
        }
    }

    //打开抽屉
    public void openDrawer(DrawerLayout drawerLayout, View drawerView) {
        // Unlike the static helpers, this and the next overload are instance methods, so they need
        // a DrawerUtil object.
        openDrawer(drawerLayout, drawerView, true);
    }

    //打开抽屉
    public void openDrawer(DrawerLayout drawerLayout, View drawerView, boolean animate) {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(drawerView, animate);
        }
    }

    //判断抽屉是否打开
    public static boolean isDrawerOpen(DrawerLayout drawerLayout) {
        boolean result = false;
        if (drawerLayout != null) {
            // Only the start-side drawer is checked, and a null layout reports closed.
            result = drawerLayout.isDrawerOpen(GravityCompat.START);
        }
        return result;
    }

    public interface OnDrawerListener {
        void onDrawerSlide(float slideOffset);

        void onDrawerClose();

        void onDrawerOpen();
    }
}
