/*
 * Checks the request logging in a debug build. With both debug flags on, a login request and a
 * project-token request go to the demo host. The captured Android log must show each JSON body
 * with the password and appSecret values replaced by three asterisks, and must not contain the
 * plain values anywhere.
 */
package com.ixvitix.farmerlookup.library.model.server;

import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.ixvitix.farmerlookup.library.LibraryTestSupport;
import com.ixvitix.farmerlookup.library.model.LoginModel;
import com.ixvitix.farmerlookup.library.model.bean.LoginBean;
import com.ixvitix.farmerlookup.library.model.bean.TokenBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorsTest extends LibraryTestSupport {

    /**
     * Both flags are set through static calls, so they are switched back off after each test to
     * keep them from reaching later tests in the same run.
     */
    @After
    public void releaseMode() {
        DebugModeUtil.setDebugMode(false);
        LogUtil.setIsDebug(false);
    }

    /** In a debug build every request is logged, with password, secret and token parameters hidden. */
    @Test
    public void requestLogHidesSecrets() {
        DebugModeUtil.setDebugMode(true);
        LogUtil.setIsDebug(true);
        // Drops earlier log lines so that only this test's requests are searched.
        ShadowLog.clear();
        useDemoHost();
        await("login", (Result<LoginBean> r) -> LoginModel.getInstance().userLogin("admin", "123456", r));
        await("token", (Result<TokenBean> r) -> LoginModel.getInstance().getProjectToken("demo-ez-appkey", "demo-ez-secret", r));

        List<String> logs = ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logs.stream().anyMatch(m -> m.contains("\"User_LogName\":\"admin\",\"User_Password\":\"***\"")));
        assertTrue(logs.stream().anyMatch(m -> m.contains("\"appKey\":\"demo-ez-appkey\",\"appSecret\":\"***\"")));
        // This check runs over every log line, so a plain value leaking through any other message
        // fails the test too.
        assertFalse(logs.stream().anyMatch(m -> m.contains("123456") || m.contains("demo-ez-secret")));
    }
}
