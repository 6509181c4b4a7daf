/*
 * Tests how SplashActivity handles first start: the consent dialog, the agreement stored under
 * sq_agree_privacy_policy, and which screen comes next. Each test builds the splash through
 * setup() with a chosen intent. It then waits for the dialog or for a started activity and reads
 * the outcome from PrefUtil, Session, the Robolectric shadows and backend state. A platform start
 * is marked by the START_UP_SOURCE action plus isPlatformStart. Such a start changes what
 * disagreeing does and takes the user host from the intent.
 */
package com.galrerel.foursituation.module.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.login.LoginActivity;
import com.galrerel.foursituation.module.main.MainActivity;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.ixvitix.farmerlookup.library.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import static com.galrerel.foursituation.JobChecks.assertWebPage;
import static com.galrerel.foursituation.JobChecks.exits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    private static SplashActivity start(Intent intent) {
        // setup() runs create, start and resume, so any dialog or redirect the splash schedules is
        // already queued when this returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static Dialog consentDialog() {
        // The dialog can appear after the first frames, so this waits until a latest dialog exists
        // and is showing.
        waitFor("the consent dialog", () -> latestDialog() != null && latestDialog().isShowing());
        return latestDialog();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Turns the started intent's class name into a Class so it can be compared with
            // assertEquals; an unknown name becomes a test failure instead of a checked exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Back can't close the consent dialog; agreeing stores this version, asks permissions and goes on. */
    @Test
    public void agreeingStoresTheVersionAndGoesOn() {
        SplashActivity splash = start(new Intent());
        Dialog dialog = consentDialog();
        // A full back press, down then up; the dialog still showing afterwards proves back is
        // ignored.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(dialog.isShowing());
        // 2 is the version stored on agreeing; the last two tests preset this same value to skip
        // the dialog.
        assertEquals(2, PrefUtil.getInt("sq_agree_privacy_policy", 0));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor("the login screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class, classOf(shadowOf(splash).getNextStartedActivity()));
        assertTrue(splash.isFinishing());

        // this version is agreed to: the next start asks nothing
        SplashActivity again = start(new Intent());
        waitFor("the login screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        // The latest dialog is still the first one, so the second start showed no dialog of its
        // own.
        assertSame(dialog, latestDialog());
    }

    /** Disagreeing ends the app; started by the platform it only closes the splash screen. */
    @Test
    public void disagreeingEndsTheApp() {
        SplashActivity splash = start(new Intent());
        Dialog dialog = consentDialog();
        // Disagreeing on a normal start ends the app: the process is recorded as killed, the
        // splash finishes, nothing is stored and nothing is started.
        assertTrue(exits(() -> dialog.findViewById(R.id.btn_disagree).performClick()));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(splash.isFinishing());
        assertEquals(0, PrefUtil.getInt("sq_agree_privacy_policy", 0));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Clears the kill recorded above so the final wasKilled check only reflects the platform
        // start.
        ShadowProcess.clearKilledProcesses();
        Intent platform = new Intent("galrerel.intent.extra.START_UP_SOURCE").putExtra("isPlatformStart", true);
        SplashActivity platformSplash = start(platform);
        Dialog platformDialog = consentDialog();
        // A fresh splash shows its own dialog, so this disagree acts on the new one.
        assertNotSame(dialog, platformDialog);
        assertFalse(exits(() -> platformDialog.findViewById(R.id.btn_disagree).performClick()));
        // The platform splash closes on a later looper turn instead of ending the process.
        waitFor("the splash screen to close", platformSplash::isFinishing);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** A platform start takes the company from the intent when it can be a host name part. */
    @Test
    public void platformStartTakesTheCompanyHost() {
        Intent platform = new Intent("galrerel.intent.extra.START_UP_SOURCE").putExtra("isPlatformStart", true);
        // An id containing "/" is rejected as a host name part, so no host is stored at all.
        start(new Intent(platform).putExtra("CompanyId", "bad/id"));
        assertNull(PrefUtil.getString("sq_user_host", null));

        // An acceptable id is stored as the prefix and built into a host that is saved in prefs
        // and also set on Session.
        start(new Intent(platform).putExtra("CompanyId", "farm2"));
        assertEquals("farm2", PrefUtil.getString("sq_user_prefix", null));
        assertEquals("farm2.sq.agri-portal.example", PrefUtil.getString("sq_user_host", null));
        assertEquals("farm2.sq.agri-portal.example", Session.getInstance().getUserHost());
    }

    /** The dialog's links open the agreement and the privacy policy in WebActivity. */
    @Test
    public void consentLinksOpenThePolicyPages() {
        SplashActivity splash = start(new Intent());
        Dialog dialog = consentDialog();
        dialog.findViewById(R.id.tv_service_policy).performClick();
        assertWebPage(splash, "http://docs.example/policy/sq/protocol.html");
        dialog.findViewById(R.id.tv_privacy_policy).performClick();
        assertWebPage(splash, "http://docs.example/policy/sq/privacy.html");
        // Opening the policy pages leaves the consent dialog open.
        assertTrue(dialog.isShowing());
    }

    /** A user still in memory gets the project and camera token again and goes straight to Main. */
    @Test
    public void userInMemoryGoesToMain() {
        // The agreement and prefix are preset so the splash skips the dialog and has a prefix to
        // build the host from.
        PrefUtil.setInt("sq_agree_privacy_policy", 2);
        PrefUtil.setString("sq_user_prefix", "demo");
        // A user placed in Session memory, as if the app had been running; only the id and
        // nickname are set.
        Session.getInstance().setUserInfo(new Gson().fromJson("{\"User_ID\":1,\"User_NickName\":\"管理员\"}", UserInfo.class));
        SplashActivity splash = start(new Intent());
        waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, classOf(shadowOf(splash).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
        // No dialog was ever shown on this path.
        assertNull(latestDialog());

        // The library session must hold the reloaded project info and a monitor token that the
        // backend actually issued.
        com.ixvitix.farmerlookup.library.model.storage.Session lib = Session.getLibrarySession();
        assertEquals("四情监测演示项目", lib.getProjectInfo().getCompanyName());
        assertTrue(backend.getState().tokens.containsKey(lib.getMonitorToken()));
    }

    /** Without a user in memory, and without a saved name and password, the splash goes to Login. */
    @Test
    public void noUserGoesToLogin() {
        PrefUtil.setInt("sq_agree_privacy_policy", 2);
        // A saved name without a password is not enough to log in again, so the splash goes to
        // Login.
        PrefUtil.setString("SQ_USER_NAME", "admin");
        SplashActivity splash = start(new Intent());
        waitFor("the login screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class, classOf(shadowOf(splash).getNextStartedActivity()));
        // No tokens issued shows that no login request was made.
        assertTrue(backend.getState().tokens.isEmpty());
    }
}
