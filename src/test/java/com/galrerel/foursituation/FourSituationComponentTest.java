package com.galrerel.foursituation;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.galrerel.foursituation.app.Injection;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.main.MainActivity;
import com.galrerel.foursituation.module.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another app's calls to component_name:galrerel_sq through the CC bus.
 */
@RunWith(RobolectricTestRunner.class)
public class FourSituationComponentTest extends AppTestSupport {

    /** Makes the call as a caller does (callAsync with a callback) and waits for its result. */
    public static CCResult call(CC.Builder builder) {
        // The callback may arrive on a bus thread, so the result is handed over through an
        // AtomicReference.
        AtomicReference<CCResult> result = new AtomicReference<>();
        builder.build().callAsync((cc, ccResult) -> result.set(ccResult));
        // Waiting drains the main looper too, which a callAsync result may need in order to be
        // delivered.
        waitFor("the CC result", () -> result.get() != null);
        return result.get();
    }

    /** The activity the last call started, or null. */
    public static Intent nextStarted() {
        // Consumes the intent, so a second call returns the next started activity or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static CC.Builder sq(String action) {
        return CC.obtainBuilder("component_name:galrerel_sq").setActionName(action);
    }

    @After
    public void leavePlatformMode() {
        // the flag lives in a process-wide singleton
        Session.getInstance().setPlatformStartEnable(false);
    }

    @Test
    public void startActivityOpensPlatformSplashForTheCompany() {
        assertTrue(call(sq("galrerel_sq:start_activity").addParam("CompanyId", "demo")).isSuccess());
        Intent intent = nextStarted();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // The action marks the start source, and the extra tells SplashActivity it is a platform
        // start.
        assertEquals("galrerel.intent.extra.START_UP_SOURCE", intent.getAction());
        assertTrue(intent.getBooleanExtra("isPlatformStart", false));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        waitFor("the consent dialog", () -> latestDialog() != null && latestDialog().isShowing());
        LoginRepository repository = Injection.provideLoginRepository();
        assertEquals("demo", repository.getCompanyId());
        // The host is built from the company id: "demo" gives "demo.sq.agri-portal.example".
        assertEquals("demo.sq.agri-portal.example", repository.getLocalHost());
        // started by the platform, declining closes only the splash screen
        latestDialog().findViewById(R.id.btn_disagree).performClick();
        waitFor("the splash to close", splash::isFinishing);
    }

    @Test
    public void mainActivityFinishAllAndInfo() {
        MainActivity ownMain = loginToMain();
        assertTrue(call(sq("galrerel_sq:start_main_activity")).isSuccess());
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // A platform start of the main screen carries no CompanyId.
        assertNull(intent.getStringExtra("CompanyId"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.sq_dl_drawer_layout);
        // no personal centre for a platform start
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));

        // These action names carry no "galrerel_sq:" prefix and are still handled.
        assertTrue(call(sq("finish_all_activity")).isSuccess());
        // finish_all_activity also ends the main screen opened by the app's own login.
        assertTrue(ownMain.isFinishing());
        assertTrue(main.isFinishing());

        assertEquals("sample_user", call(sq("getInfo")).getDataItem("userName"));
    }

    @Test
    public void companyIdRulesAndUnknownActions() {
        // a company id that is no host name part is not saved
        assertTrue(call(sq("galrerel_sq:start_activity").addParam("CompanyId", "demo/x")).isSuccess());
        Robolectric.buildActivity(SplashActivity.class, nextStarted()).setup();
        // "demo/x" is not saved because of the slash, yet the platform start flag is still set.
        assertNull(Injection.provideLoginRepository().getCompanyId());
        assertTrue(Session.getInstance().isPlatformStartEnable());

        // a CompanyId that is no String fails the call and opens nothing
        assertFalse(call(sq("galrerel_sq:start_activity").addParam("CompanyId", 7)).isSuccess());
        assertNull(nextStarted());
        // unknown and missing action names send no result: the bus ends those calls as failures
        assertFalse(call(sq("galrerel_sq:other")).isSuccess());
        // A null action name is treated like an unknown one.
        assertFalse(call(sq(null)).isSuccess());
        assertNull(nextStarted());
    }
}
