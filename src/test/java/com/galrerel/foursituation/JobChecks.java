package com.galrerel.foursituation;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.galrerel.android.base.web.WebActivity;

import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Checks shared by the start, login and main screen tests. */
public final class JobChecks {

    /**
     * Only static checks; no instances.
     */
    private JobChecks() {
    }

    /**
     * Runs an action that may end the app. The app's exit calls System.exit, which would end the test JVM:
     * it is stopped here (JDK 17 still allows a security manager) and reported instead.
     */
    public static boolean exits(Runnable action) {
        // An array, so the anonymous manager can set the flag.
        final boolean[] exited = {false};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Everything but exit is allowed, so the action and the test framework run unhindered.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                // The exception unwinds the action at the exit call. Code after System.exit never
                // runs.
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // A SecurityException not caused by exit is rethrown rather than reported as an exit.
            if (!exited[0]) {
                throw e;
            }
        } finally {
            // Restored even when the action throws, so no later test keeps this manager.
            System.setSecurityManager(previous);
        }
        return exited[0];
    }

    /** The web page {@code from} opened last: WebActivity shows the policy title and loads the URL. */
    public static void assertWebPage(Activity from, String url) {
        FragmentActivity web = AppTestSupport.followStartedActivity(from);
        assertEquals(WebActivity.class, web.getClass());
        String title = RuntimeEnvironment.getApplication().getString(com.galrerel.foursituation.main.R.string.privacy_policy);
        assertEquals(title, ((TextView) web.findViewById(com.galrerel.android.base.lib.R.id.tv_web_title)).getText().toString());
        WebView page = (WebView) web.getSupportFragmentManager()
                .findFragmentById(com.galrerel.android.base.lib.R.id.fl_web_content).getView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
