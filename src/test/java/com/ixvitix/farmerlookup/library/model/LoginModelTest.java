/*
 * Runs LoginModel's company check, logins, project lookup, token calls and password change against
 * the backend, waiting for each callback through LibraryTestSupport.await. Calls after the company
 * check need a user host. Each test either saves that host from the check's reply or calls
 * useDemoHost before those calls. Refusals arrive as delivered beans whose code the caller must
 * read. The last test changes a user's stored password and then logs in with it.
 */
package com.ixvitix.farmerlookup.library.model;

import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.tuple.TupleTwo;
import com.google.gson.JsonObject;
import com.ixvitix.farmerlookup.library.LibraryTestSupport;
import com.ixvitix.farmerlookup.library.model.bean.FieldBean;
import com.ixvitix.farmerlookup.library.model.bean.LoginBean;
import com.ixvitix.farmerlookup.library.model.bean.OldLoginBean;
import com.ixvitix.farmerlookup.library.model.bean.PrefixBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.TokenBean;
import com.ixvitix.farmerlookup.library.model.bean.UpdatePwdBean;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.ixvitix.farmerlookup.library.model.storage.ConfigStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static backend.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest extends LibraryTestSupport {

    /** The README example: company check, login on the company's host, then the user's field list. */
    @Test
    public void companyCheckLoginThenFieldList() {
        Result<ResultEntity<PrefixBean>> company = await("company", r -> LoginModel.getInstance().verifyCompanyId("demo", r));
        assertEquals(200, company.value.getCode());
        // The prefix from the company reply is saved as the user host before login, because login
        // is sent to the company's host.
        ConfigStorage.saveUserHost(company.value.getData().getPrefixUrl());

        Result<LoginBean> login = await("login", r -> LoginModel.getInstance().userLogin("admin", "123456", r));
        assertEquals(200, login.value.getCode());
        UserInfo user = login.value.getData();
        assertEquals("管理员", user.getNickname());

        // The field list is asked for the logged-in user's uid and must hold as many fields as the
        // backend does.
        Result<List<FieldBean>> fields = await("fields", r -> DeviceModel.getInstance().getFieldList(user.getUid(), r));
        assertEquals(backend.getState().fields.size(), fields.value.size());
    }

    /** Refusals come back as delivered results carrying the server's code; the caller checks it. */
    @Test
    public void refusalsReachTheCallerAsCodes() {
        // An unknown company comes back as a delivered result with code 300; no host has been
        // saved yet at this point.
        assertEquals(300, await("unknown company", (Result<ResultEntity<PrefixBean>> r) ->
                LoginModel.getInstance().verifyCompanyId("nope", r)).value.getCode());
        useDemoHost();
        Result<LoginBean> wrong = await("wrong password", r -> LoginModel.getInstance().userLogin("admin", "bad", r));
        assertEquals(500, wrong.value.getCode());
        assertEquals("用户名或密码错误", wrong.value.getMsg());

        Result<OldLoginBean> old = await("old login", r -> LoginModel.getInstance().oldLogin("zhangsan", "zs2024", r));
        // The old login bean carries its code as a string, so it is compared with "200" rather
        // than the number.
        assertEquals("200", old.value.getCode());
        assertEquals("张三", old.value.getData().getNickname());
        Result<OldLoginBean> oldWrong = await("old login refused", r -> LoginModel.getInstance().oldLogin("zhangsan", "x", r));
        assertEquals("500", oldWrong.value.getCode());
        assertNull(oldWrong.value.getData());
    }

    @Test
    public void projectTokensAndPasswordChange() {
        useDemoHost();
        Result<ResultEntity<ProjectInfo>> project = await("project", r -> LoginModel.getInstance().getProjectInfo("demo", r));
        // getProjectInfo unwraps the project from the reply, and getEzvizKeyAndSecret takes from
        // it the key and secret for the token call.
        TupleTwo<String, String> ezviz = LoginModel.getEzvizKeyAndSecret(LoginModel.getProjectInfo(project.value));
        assertEquals("demo-ez-appkey", ezviz.getKey());
        Result<TokenBean> token = await("token", r -> LoginModel.getInstance().getProjectToken(ezviz.getKey(), ezviz.getValue(), r));
        assertEquals("200", token.value.getData().getCode());
        // The access token returned must be one the backend holds in its tokens map.
        assertTrue(backend.getState().tokens.containsKey(token.value.getData().getData().getAccessToken()));
        // the old token call finds the key of the company whose host it is sent to
        Result<TokenBean> hostToken = await("host token", r -> LoginModel.getInstance().getToken(r));
        assertEquals("demo-ez-appkey", hostToken.value.getKey());

        // an unknown project unwraps to null, and null to an empty key pair
        Result<ResultEntity<ProjectInfo>> none = await("no project", r -> LoginModel.getInstance().getProjectInfo("none", r));
        assertNull(LoginModel.getProjectInfo(none.value));
        assertEquals("", LoginModel.getEzvizKeyAndSecret(null).getKey());

        // User id 2 with a wrong old password is refused with a message, and the stored password
        // stays as it was.
        Result<UpdatePwdBean> refused = await("wrong old password", r -> LoginModel.getInstance().updatePassword(2, "x", "n3w", r));
        assertEquals("原密码错误", refused.value.getMsg());
        Result<UpdatePwdBean> changed = await("password change", r -> LoginModel.getInstance().updatePassword(2, "zs2024", "n3w", r));
        assertEquals(200, changed.value.getCode());
        // Index 1 of the backend's users list is read as zhangsan, the user whose password the
        // call just changed.
        JsonObject zhangsan = backend.getState().users.get(1).getAsJsonObject();
        assertEquals("n3w", str(zhangsan, "password"));
        // A login with the new password succeeding shows that the change reached the store the
        // login checks.
        assertEquals(200, await("login with the new password", (Result<LoginBean> r) ->
                LoginModel.getInstance().userLogin("zhangsan", "n3w", r)).value.getCode());
    }
}
