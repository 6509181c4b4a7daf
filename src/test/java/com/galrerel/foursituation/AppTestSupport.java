package com.galrerel.foursituation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.login.LoginActivity;
import com.galrerel.foursituation.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the backend stand-in: each test gets a fresh stand-in with the seed
 * data, reached through the JVM proxy setting.
 */
public abstract class AppTestSupport {

    /**
     * A new backend per test, started in startBackend and stopped in stopBackend.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // the sessions are static singletons that outlive a test's Application: each test starts with none
        Field session = Session.class.getDeclaredField("mInstance");
        session.setAccessible(true);
        // Setting the static field to null makes the next getInstance build a fresh session for
        // this test's Application.
        session.set(null, null);
        // The library keeps its own session singleton, reset the same way.
        com.ixvitix.farmerlookup.library.model.storage.Session.recycle();
        // so are the bus channels: no sticky value of an earlier test
        Field channels = com.jeremyliao.liveeventbus.LiveEventBus.class.getDeclaredField("CHANNELS");
        channels.setAccessible(true);
        ((java.util.Map<?, ?>) channels.get(null)).clear();
        // Started last, after all static state is cleared. The app reaches it through the JVM
        // proxy setting, not through its own base URL.
        backend = Backend.startAsProxy();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds; network calls run on Rx's IO threads meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 15 s deadline. The condition is still checked once more after it passes, before failing.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Results from IO threads are posted to the main looper and reach the app only when it
            // is idled, so idle comes before each check.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The pause gives the IO threads time to run; the main thread does nothing
                // meanwhile.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible text views under a view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Skips the whole subtree of a view that is INVISIBLE or GONE, not just the view itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so the list holds only text a user can read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Builds the activity that {@code from} started last, the way Android would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T followStartedActivity(Activity from) {
        // getNextStartedActivity consumes the intent. A second call returns the one after it, or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fills in and submits the login screen. "Remember password" is turned off: remembering encrypts the
     * password with the project's native AesEncodeUtil, which has no library here.
     */
    public static void submitLogin(LoginActivity login, String companyId, String username, String password) {
        ((UnilineInput) login.findViewById(R.id.ui_company_id)).setInputText(companyId);
        ((UnilineInput) login.findViewById(R.id.ui_username)).setInputText(username);
        ((UnilineInput) login.findViewById(R.id.ui_password)).setInputText(password);
        CheckBox remember = login.findViewById(R.id.cb_rememb);
        // performClick rather than setChecked, so the box's listeners run as they would for a tap.
        if (remember.isChecked()) {
            remember.performClick();
        }
        CheckBox privacy = login.findViewById(R.id.cb_privacy_policy);
        // The privacy box must end up ticked. It is clicked only when unticked, since a click
        // toggles it.
        if (!privacy.isChecked()) {
            privacy.performClick();
        }
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in through the login screen as the stand-in's demo administrator and returns the main screen. */
    public static MainActivity loginToMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(login, "demo", "admin", "123456");
        // Login is done once the screen starts another activity. peek leaves the intent for
        // followStartedActivity to consume.
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = followStartedActivity(login);
        // Lets the main screen's posted start-up work run before the caller inspects it.
        shadowOf(getMainLooper()).idle();
        return main;
    }
}
