/*
 * Exposes this module to the CC component router under a fixed name. onCall() dispatches on the
 * action name to close all activities, open the splash or main screen, or return a fixed user-name
 * result. Each handled action answers the caller through sendCCResult, keyed by the call id.
 * navigateTo() builds the launch Intent and attaches the RemoteCC and call id of the originating
 * call, a start-source action, a platform-start flag and an optional company id.
 */
package com.galrerel.foursituation;

import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.remote.RemoteCC;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.module.main.MainActivity;
import com.galrerel.foursituation.module.splash.SplashActivity;

public class FourSituationComponent implements IComponent {
    private static final String COMPONENT_NAME = "component_name:galrerel_sq";

    @Override
    public String getName() {
        return COMPONENT_NAME;
    }

    /**
     * Returns false, which tells CC the result is not delivered asynchronously; each handled
     * action has already sent its result before returning. An unrecognised action falls to default
     * and sends no result.
     */
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "finish_all_activity":
                finishAllActivity(cc);
                break;
            case "galrerel_sq:start_activity":
                openSplashActivity(cc);
                break;
            case "galrerel_sq:start_main_activity":
                openMainActivity(cc);
                break;
            case "getInfo":
                getInfo(cc);
                break;
            default:
                break;
        }
        return false;
    }

    private void getInfo(CC cc) {
        CC.sendCCResult(cc.getCallId(), CCResult.success("userName", "sample_user"));
    }

    private void finishAllActivity(CC cc) {
        BaseApplication.getInstance().finishAllActivity();
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openSplashActivity(CC cc) {
        // The CompanyId param is cast to String, so a null item passes through as a null extra and
        // a non-String value throws ClassCastException before any navigation.
        navigateTo(cc, SplashActivity.class, (String) cc.getParamItem("CompanyId"));
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openMainActivity(CC cc) {
        navigateTo(cc, MainActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }


    public static void navigateTo(CC cc, Class<? extends Activity> cls) {
        navigateTo(cc, cls, null);
    }

    /**
     * The two-argument overload passes a null companyId, which is still stored under the CompanyId
     * extra; the activity is started from the CC call's own context.
     */
    public static void navigateTo(CC cc, Class<? extends Activity> cls, String companyId) {
        Intent intent = CCUtil.createNavigateIntent(cc, cls);
        intent.putExtra("cc_extra_remote_cc", new RemoteCC(cc));
        intent.putExtra("cc_extra_call_id", cc.getCallId());
        intent.setAction("galrerel.intent.extra.START_UP_SOURCE");
        intent.putExtra("isPlatformStart", true);
        intent.putExtra("CompanyId", companyId);
        cc.getContext().startActivity(intent);
    }
}
