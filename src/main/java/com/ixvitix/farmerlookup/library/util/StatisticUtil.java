/*
 * Static wrappers over MobclickAgent analytics that supply the application context from
 * BasicApplication where the agent needs one. initStatistic sets debug mode, scenario type,
 * encryption and tracking. Resume/pause and page start/end calls come in pairs, and sign-in,
 * kill-process and error reports pass straight through; some calls are wrapped so exceptions are
 * only printed.
 */
package com.ixvitix.farmerlookup.library.util;

import android.content.Context;

import com.galrerel.android.base.lib.base.BasicApplication;
import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.umeng.analytics.MobclickAgent;

public class StatisticUtil {

    public static void initStatistic() {
        MobclickAgent.setDebugMode(DebugModeUtil.isDebugMode());
        MobclickAgent.setScenarioType(BasicApplication.getContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Encryption follows the same flag as debug mode: it is on when isDebugMode returns true
        // and off otherwise.
        MobclickAgent.enableEncrypt(DebugModeUtil.isDebugMode());
        // Automatic activity duration tracking is off, so page durations come only from
        // onPageStart and onPageEnd calls.
        openActivityDurationTrack(false);
    }

    public static void onProfileSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public static void onProfileSignIn(String userId, String provider) {
        // The provider goes first, matching MobclickAgent's own parameter order.
        MobclickAgent.onProfileSignIn(provider, userId);
    }


    public static void onProfileSignOff() {
        try {
            MobclickAgent.onProfileSignOff();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onResume() {
        // Passes the application context, not an activity.
        MobclickAgent.onResume(BasicApplication.getContext());
    }

    public static void onPause() {
        MobclickAgent.onPause(BasicApplication.getContext());
    }

    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * Pair each call with an earlier onPageStart that used the same pageName.
     */
    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void openActivityDurationTrack(boolean open) {
        MobclickAgent.openActivityDurationTrack(open);
    }

    public static void onKillProcess(Context context) {
        try {
            // Exceptions are caught and printed so a failure here does not interrupt process
            // shutdown.
            MobclickAgent.onKillProcess(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报错误信息
     *
     * @param errorMessage 错误信息
     */
    public static void reportError(String errorMessage) {
        // Unlike the Throwable overload, this call is not wrapped, so exceptions reach the caller.
        MobclickAgent.reportError(BasicApplication.getContext(), errorMessage);
    }

    public static void reportError(Throwable throwable) {
        try {
            MobclickAgent.reportError(BasicApplication.getContext(), throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
