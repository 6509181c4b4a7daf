/*
 * Checks the order in which Back unwinds MainActivity once loginToMain has reached it: first an
 * open drawer, then an expanded bottom sheet, then a prompt, and only a second press leaves the
 * app. When Session marks Main as started by the platform, Back skips all of that and just
 * finishes Main. exits from JobChecks tells a press that left the app from one that did not.
 */
package com.galrerel.foursituation.module.main;

import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.storage.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.galrerel.foursituation.JobChecks.exits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * Presses Back once, checks the press did not leave the app, then runs 60 frames of 16 ms,
     * about 1 s, so the drawer has finished sliding before its state is read.
     */
    private static void back(MainActivity main, DrawerLayout drawer) {
        assertFalse(exits(main::onBackPressed));
        // Robolectric draws no frames: the drawer slides on computeScroll, as each drawn frame would do
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Back first closes an open drawer, then collapses an expanded sheet, then needs a second press to leave. */
    @Test
    public void backClosesDrawerAndSheetThenLeavesOnSecondPress() {
        MainActivity main = loginToMain();
        DrawerLayout drawer = main.findViewById(R.id.sq_dl_drawer_layout);
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(main.findViewById(R.id.vg_bottom_sheet_group));
        // Opening the drawer without animation starts the test from a settled state.
        drawer.openDrawer(Gravity.START, false);
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A second of looper time lets the sheet settle in its expanded state.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing the toasts lets the later check catch any prompt that the first two presses
        // show.
        ShadowToast.reset();

        back(main, drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first press closes only the drawer and leaves the sheet as it was.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        back(main, drawer);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        // Closing the drawer and collapsing the sheet show no exit prompt.
        assertNull(ShadowToast.getLatestToast());

        String prompt = RuntimeEnvironment.getApplication().getString(R.string.click_again_exit_app,
                RuntimeEnvironment.getApplication().getString(R.string.sq_app_name));
        assertFalse(exits(main::onBackPressed));
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes within the prompt's window, so it leaves the app.
        assertTrue(exits(main::onBackPressed));
        assertTrue(main.isFinishing());
    }

    /** Started by the platform, Back just closes Main without the prompt or the app's exit. */
    @Test
    public void platformStartedMainClosesOnBack() {
        MainActivity main = loginToMain();
        // The flag is set after Main is already open, so Back reads it at the time of the press.
        Session.getInstance().setPlatformStartEnable(true);
        ShadowToast.reset();
        // Main finishes, but the press neither leaves the app nor shows a toast.
        assertFalse(exits(main::onBackPressed));
        assertTrue(main.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }
}
