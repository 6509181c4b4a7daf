/*
 * Drives the galrerel_webapp component through the CC bus as an outside caller would, using call
 * and nextStarted from FourSituationComponentTest. Each start call is checked through the Intent
 * it starts. The test builds that Intent into a WebActivity with Robolectric, then reads the title
 * view and the URL the page's WebView last loaded. The second test covers absent and mistyped
 * parameters and an unknown action.
 */
package com.galrerel.webapp;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.galrerel.android.base.lib.R;
import com.galrerel.android.base.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.galrerel.foursituation.FourSituationComponentTest.call;
import static com.galrerel.foursituation.FourSituationComponentTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another app's calls to component_name:galrerel_webapp through the CC bus.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppComponentTest {

    /**
     * Builder for one action on the webapp component; callers add params and pass it to call,
     * which runs it and returns the CC result.
     */
    private static CC.Builder webapp(String action) {
        return CC.obtainBuilder("component_name:galrerel_webapp").setActionName(action);
    }

    /**
     * Builds the activity from the captured Intent and runs it through setup, so its fragment and
     * views exist before the assertions read them.
     */
    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void webPageOpensAndFinishAllClosesIt() {
        assertTrue(call(webapp("galrerel_webapp:start_main_activity")
                .addParam("intent_key_title", "帮助").addParam("intent_key_url", "http://docs.example/help.html"))
                .isSuccess());
        Intent intent = nextStarted();
        assertEquals("galrerel.intent.extra.START_UP_SOURCE", intent.getAction());
        assertTrue(intent.getBooleanExtra("isPlatformStart", false));
        WebActivity web = open(intent);
        assertEquals("帮助", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        // The WebView is the root view of the fragment in fl_web_content, and the shadow of that
        // view records what URL it was asked to load.
        WebView page = (WebView) web.getSupportFragmentManager().findFragmentById(R.id.fl_web_content).getView();
        assertEquals("http://docs.example/help.html", shadowOf(page).getLastLoadedUrl());

        // finish_all_activity must finish the page opened above, which shows through isFinishing
        // on the same activity instance.
        assertTrue(call(webapp("finish_all_activity")).isSuccess());
        assertTrue(web.isFinishing());
        // start_activity answers success and opens nothing
        assertTrue(call(webapp("galrerel_webapp:start_activity")).isSuccess());
        assertNull(nextStarted());
        assertEquals("sample_user", call(webapp("getInfo")).getDataItem("userName"));
    }

    @Test
    public void missingOrWrongParameters() {
        // without a URL the page opens empty, without a title the title stays blank
        assertTrue(call(webapp("galrerel_webapp:start_main_activity")).isSuccess());
        WebActivity web = open(nextStarted());
        assertEquals("", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        WebView page = (WebView) web.getSupportFragmentManager().findFragmentById(R.id.fl_web_content).getView();
        // A null last-loaded URL means the page was never asked to load anything.
        assertNull(shadowOf(page).getLastLoadedUrl());

        // a title that is no String fails the call and opens nothing
        assertFalse(call(webapp("galrerel_webapp:start_main_activity").addParam("intent_key_title", 1)).isSuccess());
        assertNull(nextStarted());
        // an unknown action sends no result: the bus ends the call as a failure
        assertFalse(call(webapp("galrerel_webapp:other")).isSuccess());
    }
}
