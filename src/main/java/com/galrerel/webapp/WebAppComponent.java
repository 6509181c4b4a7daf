/*
 * Handles named actions sent through the CC component bus under the name returned by getName.
 * onCall dispatches on the action name to private handlers, and each handler answers by sending a
 * success result for the call ID. The main-activity handler first launches WebActivity through
 * navigateTo. navigateTo packs the caller's CC, the call ID, a start-up action, a platform-start
 * flag, and title and URL extras into the intent before starting it.
 */
package com.galrerel.webapp;

import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.remote.RemoteCC;
import com.galrerel.android.base.web.WebActivity;
import com.galrerel.webapp.lib.base.BaseApplication;

public class WebAppComponent implements IComponent {

    @Override
    public boolean onCall(CC cc) {
        // Action names not listed here reach the default branch, and this method sends no result
        // for them; every path returns false.
        switch (cc.getActionName()) {
            case "getInfo":
                getInfo(cc);
                break;

            case "finish_all_activity":
                finishAllActivity(cc);
                break;

            case "galrerel_webapp:start_activity":
                openSplashActivity(cc);
                break;

            case "galrerel_webapp:start_main_activity":
                openMainActivity(cc);
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public String getName() {
        return "component_name:galrerel_webapp";
    }

    private void getInfo(CC cc) {
        // Replies with a fixed user name under the key userName.
        CC.sendCCResult(cc.getCallId(), CCResult.success("userName", "sample_user"));
    }

    private void finishAllActivity(CC cc) {
        BaseApplication.getInstance().finishAllActivity();

        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openSplashActivity(CC cc) {
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openMainActivity(CC cc) {
        // Title and URL are read from the call's parameters and cast to String, so a non-String
        // value under either key throws ClassCastException.
        navigateTo(cc, WebActivity.class,
                (String) cc.getParamItem("intent_key_title"),
                (String) cc.getParamItem("intent_key_url"));

        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    public static void navigateTo(CC cc, Class<? extends Activity> target) {
        // Leaves both the title and URL extras null in the launched intent.
        navigateTo(cc, target, null, null);
    }

    public static void navigateTo(CC cc, Class<? extends Activity> target, String title, String url) {
        Intent intent = CCUtil.createNavigateIntent(cc, target);

        intent.putExtra("cc_extra_remote_cc", new RemoteCC(cc));
        intent.putExtra("cc_extra_call_id", cc.getCallId());
        intent.setAction("galrerel.intent.extra.START_UP_SOURCE");
        intent.putExtra("isPlatformStart", true);

        intent.putExtra("intent_key_title", title);
        intent.putExtra("intent_key_url", url);

        cc.getContext().startActivity(intent);
    }
}
