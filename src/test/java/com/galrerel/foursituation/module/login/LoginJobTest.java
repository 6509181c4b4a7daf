/*
 * Drives LoginActivity through its real views under Robolectric against the backend that
 * AppTestSupport provides, then checks toasts, shaken fields, started activities, Session and
 * saved preferences. submitAndWait clears the toasts before it submits, so the wait can only end
 * on the answer to that submission: a toast for a refusal or a started activity for a success.
 * Tests that change the backend's projects do so before the login that should see the change.
 * Later logins in the same test open a new LoginActivity, because a successful one finishes the
 * first.
 */
package com.galrerel.foursituation.module.login;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.google.gson.JsonPrimitive;
import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.main.MainActivity;
import com.ixvitix.farmerlookup.library.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.galrerel.foursituation.JobChecks.assertWebPage;
import static com.galrerel.foursituation.JobChecks.exits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test builds its own LoginActivity, and AppTestSupport supplies the backend, the wait
 * helpers and submitLogin.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends AppTestSupport {

    private static String text(int id) {
        // Reading the resources lets the assertions follow whatever text the app's strings hold.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static LoginActivity openLogin() {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Submits and waits until the login chain has answered with a toast or a started screen. */
    private static void submitAndWait(LoginActivity login, String companyId, String username, String password) {
        // Without this reset, a toast left by an earlier submission would end the wait at once.
        ShadowToast.reset();
        submitLogin(login, companyId, username, password);
        waitFor("the login answer", () -> ShadowToast.getLatestToast() != null
                || shadowOf(login).peekNextStartedActivity() != null);
    }

    /**
     * The form marks a refused field by starting an animation on it; any non-null animation
     * counts, whatever its kind.
     */
    private static boolean shaken(LoginActivity login, int id) {
        return login.findViewById(id).getAnimation() != null;
    }

    /** A user of the stand-in logs in and reaches Main with its content, bottom sheet and drawer. */
    @Test
    public void loginReachesMain() {
        LoginActivity login = openLogin();
        // the update offer numbers the notes between the #s of the version message
        assertEquals("1、修复已知问题\n2、优化地图显示", LoginViewModel.getUpdateText(login, "1.0.1", "#修复已知问题#优化地图显示#"));
        // These are the company, user and password that the backend accepts.
        submitAndWait(login, "demo", "admin", "123456");
        // A successful login finishes the login screen as it starts Main.
        assertTrue(login.isFinishing());
        MainActivity main = followStartedActivity(login);
        // Field names arrive from a later call, so the screen is polled until the first field
        // shows.
        waitFor("the fields", () -> texts(main.getWindow().getDecorView()).contains("一号地块"));
        List<String> screen = texts(main.getWindow().getDecorView());
        // containsAll ignores any other texts, and the list's toString becomes the failure
        // message, showing what the screen held.
        assertTrue(screen.toString(), screen.containsAll(List.of("本月预警", "虫情预警", "墒情预警", "虫情", "墒情", "苗情", "灾情")));
        main.findViewById(R.id.cv_personal_center).performClick();
        DrawerLayout drawer = main.findViewById(R.id.sq_dl_drawer_layout);
        // Robolectric draws no frames: the drawer slides on computeScroll, as each drawn frame would do
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The drawer shows the logged-in user's display name.
        assertTrue(texts(main.findViewById(R.id.sq_vg_drawer_main)).contains("管理员"));

        // session and saved host follow the login; "remember" is off, so company and user are not kept
        assertEquals("demo.sq.example", Session.getInstance().getUserHost());
        // The verified company's host is written to preferences under "sq_user_host".
        assertEquals("demo.sq.example", PrefUtil.getString("sq_user_host", null));
        // Null here means the key was never written, since null is the default asked for.
        assertNull(PrefUtil.getString("sq_user_prefix", null));
        assertNull(PrefUtil.getString("SQ_USER_NAME", null));
        assertEquals(1, Session.getInstance().getUserId());
        // The monitor token in the library session must be one the backend issued, which shows
        // that the project step ran.
        assertTrue(backend.getState().tokens.containsKey(Session.getLibrarySession().getMonitorToken()));
    }

    /** Empty fields and the unticked policy box are refused, in the code's order, before any call. */
    @Test
    public void incompleteFormsAreRefused() throws InterruptedException {
        LoginActivity login = openLogin();
        // With every field empty, the company id is the first check to refuse.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(text(R.string.input_companyid), ShadowToast.getTextOfLatestToast());
        assertTrue(shaken(login, R.id.ui_company_id));

        // submitLogin fills the company only, so the user name check is next.
        submitLogin(login, "demo", "", "");
        assertEquals(text(R.string.input_user_name), ShadowToast.getTextOfLatestToast());
        assertTrue(shaken(login, R.id.ui_username));

        // With company and user filled, only the password is left to refuse.
        submitLogin(login, "demo", "admin", "");
        assertEquals(text(R.string.input_user_password), ShadowToast.getTextOfLatestToast());
        assertTrue(shaken(login, R.id.ui_password));

        ((UnilineInput) login.findViewById(R.id.ui_password)).setInputText("123456");
        // This click unticks the box, so every earlier check passes and only the policy check
        // refuses.
        login.findViewById(R.id.cb_privacy_policy).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请阅读之后勾选同意“用户协议&隐私声明”", ShadowToast.getTextOfLatestToast());
        assertTrue(shaken(login, R.id.vg_privacy_policy));

        // no login was started: no "登录中..." dialog, no screen, no saved host
        Thread.sleep(800);
        // Runs whatever the main looper holds before the checks that nothing began.
        shadowOf(getMainLooper()).idle();
        assertNull(latestDialog());
        assertNull(shadowOf(login).peekNextStartedActivity());
        // No saved host shows that not even the company check reached the server.
        assertNull(PrefUtil.getString("sq_user_host", null));
    }

    /** An unknown company (code 300) and a wrong password (code 500) show the code's messages and stay. */
    @Test
    public void rejectedLoginsStayOnLogin() {
        LoginActivity login = openLogin();
        // The backend doesn't know the company "nobody", and the login answers with code 300.
        submitAndWait(login, "nobody", "admin", "123456");
        assertEquals(text(R.string.companyid_error), ShadowToast.getTextOfLatestToast());
        // A refused company saves no host.
        assertNull(PrefUtil.getString("sq_user_host", null));

        // The company is right and the password wrong, which the backend answers with code 500.
        submitAndWait(login, "demo", "admin", "654321");
        assertEquals(text(R.string.login_failed_incorrect_userinfo), ShadowToast.getTextOfLatestToast());
        // the company was verified before the user was refused: its host is kept
        assertEquals("demo.sq.example", PrefUtil.getString("sq_user_host", null));

        // After both refusals no screen was started, the login screen is still open and no user is
        // in Session.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(Session.getInstance().getUserInfo());
    }

    /**
     * A project the platform doesn't know still logs in, without a camera token; a server error while
     * fetching the project is reported as wrong user info.
     */
    @Test
    public void projectStepOutcomes() {
        // Deletes the backend's project entry for "demo" before the login asks for it.
        backend.getState().projects.remove("demo");
        LoginActivity login = openLogin();
        submitAndWait(login, "demo", "admin", "123456");
        // The login still starts the next screen without the project.
        assertNotNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", Session.getLibrarySession().getMonitorToken());
        // No camera token was issued, since there was no project to ask one for.
        assertTrue(backend.getState().tokens.isEmpty());

        // Puts a JSON primitive where the project object would go, so the project call fails on
        // the server.
        backend.getState().projects.add("demo", new JsonPrimitive("broken"));
        // A new login screen is needed, because the previous successful login finished the first
        // one.
        LoginActivity again = openLogin();
        submitAndWait(again, "demo", "admin", "123456");
        // A failed project call is reported with the wrong-user-info message, not with a message
        // of its own.
        assertEquals(text(R.string.login_failed_incorrect_userinfo), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    /** The login screen's links open the agreement and the privacy policy in WebActivity. */
    @Test
    public void policyLinksOpenThePolicyPages() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_service_policy).performClick();
        // assertWebPage checks that the click started WebActivity on this address.
        assertWebPage(login, "http://policy.example/policy/sq/protocol.html");
        login.findViewById(R.id.tv_privacy_policy).performClick();
        assertWebPage(login, "http://policy.example/policy/sq/privacy.html");
    }

    /** Back prompts; a second Back within 2 s leaves the app, a later one prompts again. */
    @Test
    public void doubleBackLeavesTheApp() throws InterruptedException {
        LoginActivity login = openLogin();
        // The prompt is the exit string formatted with the app's name.
        String prompt = RuntimeEnvironment.getApplication().getString(R.string.click_again_exit_app, text(R.string.sq_app_name));
        // exits reports whether the call left the app; the first press only shows the prompt.
        assertFalse(exits(login::onBackPressed));
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s outlasts the 2 s window, so the next press counts as a first press again.
        Thread.sleep(2100);
        // Clearing the toasts makes sure the prompt checked next comes from the second press.
        ShadowToast.reset();
        assertFalse(exits(login::onBackPressed));
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // This press comes right after the prompt, within 2 s, so it leaves the app.
        assertTrue(exits(login::onBackPressed));
        assertTrue(login.isFinishing());
    }
}
