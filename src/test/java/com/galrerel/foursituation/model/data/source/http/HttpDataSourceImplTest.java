package com.galrerel.foursituation.model.data.source.http;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.ixvitix.farmerlookup.library.model.storage.Session;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.lib.model.bean.ChartItemBean;
import com.galrerel.foursituation.lib.model.bean.PestTypeBean;
import com.galrerel.foursituation.model.server.ServiceApi;
import com.galrerel.foursituation.model.server.ServiceClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class HttpDataSourceImplTest extends AppTestSupport {

    private HttpDataSourceImpl source;

    @Before
    public void platformSource() {
        com.galrerel.foursituation.model.storage.Session.getInstance().setUserHost(null);
        ServiceApi api = ServiceClient.getInstance().provideServiceApi();
        source = HttpDataSourceImpl.getInstance(api);
        // The api is set explicitly so the source uses the one built for this test's base URL.
        source.setServiceApi(api);
    }

    /**
     * Only User_ID is filled in, which is enough for the source to stamp the adder and editor.
     */
    private static void loginAs(int uid) {
        Session.getInstance().setUserInfo(new Gson().fromJson("{\"User_ID\":" + uid + "}", UserInfo.class));
    }

    private JsonObject storedPestType(String name) {
        for (int i = 0; i < backend.getState().pestTypes.size(); i++) {
            JsonObject type = backend.getState().pestTypes.get(i).getAsJsonObject();
            if (name.equals(type.get("CD_Name").getAsString())) {
                return type;
            }
        }
        throw new AssertionError("no pest type " + name);
    }

    /** A new pest type carries the session user as adder and editor; an edit changes only the editor. */
    @Test
    public void pestTypesAreStampedWithSessionUser() {
        loginAs(7);
        assertEquals(200, source.addPestTypeInfo("1", new PestTypeBean("CQ", "蝗虫", "#FF6D4C41")).blockingFirst().getCode());
        assertEquals("7", storedPestType("蝗虫").get("Add_User").getAsString());
        assertEquals("7", storedPestType("蝗虫").get("Edit_User").getAsString());

        loginAs(9);
        // The bean read back from the list is the one sent in the update, so its id and other
        // fields come from the server.
        PestTypeBean added = null;
        for (PestTypeBean type : source.getPestTypeList("1").blockingFirst().getData()) {
            added = "蝗虫".equals(type.getName()) ? type : added;
        }
        assertEquals(200, source.updatePestTypeInfo("1", added).blockingFirst().getCode());
        assertEquals("7", storedPestType("蝗虫").get("Add_User").getAsString());
        assertEquals("9", storedPestType("蝗虫").get("Edit_User").getAsString());
        // Leaves the library session without a user for whatever runs next.
        Session.getInstance().setUserInfo(null);
    }

    /** The client's interceptors: sensor history without a code gets one; an empty receiver list is a failure. */
    @Test
    public void interceptorsNormaliseReplies() {
        // Today's date is used as both the start and the end, so the query covers one day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        ResultEntity<List<ChartItemBean>> chart = source.getShangQingChartDataList(Arrays.asList(11, 12), today, today).blockingFirst();
        assertEquals(200, chart.getCode());
        // One series comes back for each of the two sensor ids requested.
        assertEquals(2, chart.getData().size());
        assertFalse(chart.getData().get(0).getList().isEmpty());

        assertEquals(200, source.getWarnInfoReceiveList().blockingFirst().getCode());
        JsonArray receivers = backend.getState().warnReceivers;
        while (receivers.size() > 0) {
            receivers.remove(0);
        }
        ResultEntity<?> none = source.getWarnInfoReceiveList().blockingFirst();
        // An empty receiver list comes back as code 500 with the message "Failure", not as a 200
        // with no data.
        assertEquals(500, none.getCode());
        assertEquals("Failure", none.getMsg());
    }
}
