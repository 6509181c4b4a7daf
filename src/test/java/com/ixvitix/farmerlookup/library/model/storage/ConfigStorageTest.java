/*
 * Checks that ConfigStorage keeps the verified company's host and area images, and the logged-in
 * user, in preferences and serialized storage. It also checks that Session and ServiceClient pick
 * these up again after Session.recycle. The test polls with waitFor until each stored value shows
 * up before reading it.
 */
package com.ixvitix.farmerlookup.library.model.storage;

import com.galrerel.android.base.data.result.ResultEntity;
import com.ixvitix.farmerlookup.library.LibraryTestSupport;
import com.ixvitix.farmerlookup.library.model.LoginModel;
import com.ixvitix.farmerlookup.library.model.bean.LoginBean;
import com.ixvitix.farmerlookup.library.model.bean.PrefixBean;
import com.ixvitix.farmerlookup.library.model.server.ServiceClient;
import com.ixvitix.farmerlookup.library.util.PrefUtil;
import com.ixvitix.farmerlookup.library.util.SerializeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class ConfigStorageTest extends LibraryTestSupport {

    /** The checked company's host and area images outlive the session; the login is kept with the password encrypted. */
    @Test
    public void companyAndLoginAreKept() {
        PrefixBean prefix = await("company", (Result<ResultEntity<PrefixBean>> r) -> LoginModel.getInstance().verifyCompanyId("demo", r)).value.getData();
        ConfigStorage.saveHostAndImage("demo", prefix.getPrefixUrl(), prefix.getAreaImage());
        // The prefix returned for company demo is demo.sq.example, and the base URL checked below
        // is built from it.
        waitFor("host and images saved", () -> "demo.sq.example".equals(PrefUtil.getString("NTT_USER_HOST", ""))
                && SerializeUtil.readAreaImageList() != null);
        assertEquals("http://static.example/area/demo_logo.png", SerializeUtil.findUrl(SerializeUtil.readAreaImageList(), "logo"));

        // a restarted app finds the saved host again
        Session.recycle();
        assertEquals("http://demo.sq.example/", ServiceClient.getInstance().getBaseUrl());
        LoginBean login = await("login", (Result<LoginBean> r) -> LoginModel.getInstance().userLogin("admin", "123456", r)).value;
        // The session's user name is set at once and is asserted without waiting. The preference
        // entries are polled for first.
        ConfigStorage.saveUserInfo(login.getData(), "demo", "admin", "123456");
        assertEquals("admin", Session.getInstance().getUsername());
        waitFor("login saved", () -> !PrefUtil.getString("USER_PWD", "").isEmpty());
        assertEquals("admin", PrefUtil.getString("USER_NAME", ""));
        assertEquals("demo", PrefUtil.getString("USER_PREFIX", ""));
        // The stored password only has to differ from the typed one; its encoded form is not
        // checked further.
        assertNotEquals("123456", PrefUtil.getString("USER_PWD", ""));
    }
}
