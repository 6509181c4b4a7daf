/*
 * Wires a DrawerLayout to a Toolbar through an ActionBarDrawerToggle and wraps common open, close
 * and query calls in null guards. setupSync builds the toggle, registers it as the drawer's
 * listener and syncs the toolbar icon. Its slide callback also turns raw slide offsets into open,
 * close or slide events on the optional OnDrawerListener. The other helpers do nothing, or return
 * false, when given a null DrawerLayout.
 */
package com.galrerel.foursituation.lib.utils;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * @说明: DrawerLayout的工具
 */

public class DrawerUtil {

    /**
     * Same as the six-argument setupSync with no OnDrawerListener, so only the toggle icon and the
     * content redraw are set up.
     */
    public static void setupSync(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, @StringRes int openDrawerContentDescRes, @StringRes int closeDrawerContentDescRes) {
        setupSync(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes, null);
    }

    /**
     * 设置状态改变后的图标
     */
    public static void setupSync(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar, @StringRes int openDrawerContentDescRes, @StringRes int closeDrawerContentDescRes, final OnDrawerListener onDrawerListener) {
        // Any null among the three views skips setup silently, and no toggle is attached.
        if (null == activity || null == drawerLayout || null == toolbar) {
            return;
        }
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                //左侧抽屉滑动时重绘主内容布局
                View mContent = drawerLayout.getChildAt(0);
                // Redraws child 0, the main content, only for a drawer whose tag prints as "left".
                // An untagged drawer prints as "null" and is not matched.
                if (mContent != null && "left".equalsIgnoreCase(String.valueOf(drawerView.getTag()))) {
                    mContent.invalidate();
                }
                if (onDrawerListener != null) {
                    // Offsets run from 0 (closed) to 1 (open), and only those exact end values
                    // become close or open. A drag to 0.5 reports onDrawerSlide(0.5).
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
        // The toggle is registered before syncState so the icon follows later slides as well as
        // the current state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // 设置状态改变后的图标
        actionBarDrawerToggle.syncState();
    }

    public static boolean isDrawerOpen(DrawerLayout drawerLayout) {
        // Checks only the START-side drawer, so an open drawer on the other side still returns
        // false.
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public static void closeDrawers(DrawerLayout drawerLayout) {
        if (null != drawerLayout) {
            drawerLayout.closeDrawers();
        }
    }

    public static void openDrawer(DrawerLayout drawerLayout) {
        if (null != drawerLayout) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }


    /**
     * gravity is passed straight through, for example GravityCompat.END for a drawer on the end
     * side.
     */
    public static void openDrawer(DrawerLayout drawerLayout, int gravity) {
        if (null != drawerLayout) {
            drawerLayout.openDrawer(gravity);
        }
    }

    public void openDrawer(DrawerLayout drawerLayout, View drawerView) {
        openDrawer(drawerLayout, drawerView, true);
    }

    /**
     * Opens the drawer by its view rather than by gravity. With animate false it snaps open at
     * once.
     */
    public void openDrawer(DrawerLayout drawerLayout, View drawerView, boolean animate) {
        if (null != drawerLayout) {
            drawerLayout.openDrawer(drawerView, animate);
        }
    }

    /**
     * Receives the drawer states that setupSync's slide callback works out: open at offset 1,
     * close at 0, and slide for anything between.
     */
    public interface OnDrawerListener {

        void onDrawerOpen();

        void onDrawerSlide(float slideOffset);

        void onDrawerClose();
    }
}
