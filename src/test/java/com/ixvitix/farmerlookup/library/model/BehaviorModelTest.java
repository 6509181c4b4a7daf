/*
 * Builds a behaviour record from BehaviorModel for a logout action and checks its companyID, api
 * and remark fields after a JSON round trip. It then records one behaviour and sends the list.
 * Because the CC bus finds no galrerel_behavior component, the test waits for the bus's verbose
 * log line reporting that for each action. The After hook turns verbose logging back off so the
 * setting does not carry into other tests.
 */
package com.ixvitix.farmerlookup.library.model;

import com.billy.cc.core.component.CC;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvitix.farmerlookup.library.LibraryTestSupport;
import com.ixvitix.farmerlookup.library.enums.BehaviorTypeEnum;
import com.ixvitix.farmerlookup.library.enums.PageNameEnum;
import com.ixvitix.farmerlookup.library.model.storage.Session;
import com.ixvitix.farmerlookup.library.util.JsonUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BehaviorModelTest extends LibraryTestSupport {

    @After
    public void quietBus() {
        CC.enableVerboseLog(false);
    }

    /** A behaviour is built with the session's company and the phone's facts, then handed to CC's galrerel_behavior. */
    @Test
    public void behaviourIsRecordedAndHandedToTheBus() {
        Session.getInstance().setCompanyID("demo");
        // The bean is written and parsed as JSON, so the checks read the names the fields are
        // serialised under.
        JsonObject bean = JsonParser.parseString(JsonUtil.toJson(BehaviorModel.getInstance()
                .getBehaviorBean(BehaviorTypeEnum.U_C, PageNameEnum.EX, "退出登录"))).getAsJsonObject();
        assertEquals("demo", bean.get("companyID").getAsString());
        assertEquals("退出登录", bean.get("api").getAsString());
        // remark holds a JSON array inside a string, so it is parsed a second time; its first
        // item's key k is ver_code.
        assertEquals("ver_code", JsonParser.parseString(bean.get("remark").getAsString())
                .getAsJsonArray().get(0).getAsJsonObject().get("k").getAsString());

        // no galrerel_behavior component is part of this build, so the bus answers "not found"
        CC.enableVerboseLog(true);
        // Logs are cleared so that only the bus's answers to the two calls below can match.
        ShadowLog.clear();
        BehaviorModel.getInstance().addUserBehavior(BehaviorTypeEnum.U_C, PageNameEnum.EX, "退出登录");
        BehaviorModel.getInstance().addUserBehaviorListToServer("admin");
        for (String action : new String[]{"galrerel_behavior:add_user_behavior:", "add_user_behavior_list_to_server"}) {
            waitFor("bus answer to " + action, () -> ShadowLog.getLogsForTag("ComponentCaller").stream()
                    .anyMatch(l -> l.msg.contains(action) && l.msg.contains("没有找到组件: component_name:galrerel_behavior")));
        }
    }
}
