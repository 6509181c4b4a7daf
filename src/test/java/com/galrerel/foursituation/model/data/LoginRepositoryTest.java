package com.galrerel.foursituation.model.data;

import com.google.gson.Gson;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.app.Injection;
import com.galrerel.foursituation.lib.model.bean.WarnRecordBean;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.server.ServiceClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginRepositoryTest extends AppTestSupport {

    /** The real-time warning banner: icon, text colour and remark from the record's level. */
    @Test
    public void warningBannerFollowsLevel() {
        LoginRepository repository = Injection.provideLoginRepository();
        WarnRecordBean red = new Gson().fromJson("{\"WR_Level\":\"红色预警\"}", WarnRecordBean.class);
        assertEquals(R.mipmap.sq_ic_real_time_warning_red, repository.getRealtimeWarningImage(red.getLevel()));
        // The red level gives opaque red text; unknown levels fall back to black.
        assertEquals(0xFFE53935, repository.getRealtimeWarningColor(red.getLevel()));
        assertEquals("红色预警", repository.getRealtimeWarningRemark(red.getLevel()));

        WarnRecordBean yellow = new Gson().fromJson("{\"WR_Level\":\"黄色预警\"}", WarnRecordBean.class);
        assertEquals(R.mipmap.sq_ic_real_time_warning_yellow, repository.getRealtimeWarningImage(yellow.getLevel()));

        // no level (an unknown remark): the blue icon, black text, and no remark
        WarnRecordBean unknown = new Gson().fromJson("{\"WR_Level\":\"紫色预警\"}", WarnRecordBean.class);
        // An unknown remark yields no level at all, which picks the blue icon.
        assertEquals(R.mipmap.sq_ic_real_time_warning_blue, repository.getRealtimeWarningImage(unknown.getLevel()));
        assertEquals(0xFF000000, repository.getRealtimeWarningColor(unknown.getLevel()));
        assertNull(repository.getRealtimeWarningRemark(unknown.getLevel()));
    }

    /**
     * The host cached in the session decides the server, else the one saved at the last login, else the platform;
     * the user cached through one repository is the one the other repository and the library session see.
     */
    @Test
    public void hostAndUserAreSharedAcrossSources() {
        LoginRepository repository = Injection.provideLoginRepository();
        MainRepository main = Injection.provideMainRepository();
        // Both caches are cleared first, so the base URL falls back to the platform and getUid to
        // -1.
        main.cacheHost(null);
        main.cacheUserInfo(null);
        assertEquals("http://platform.example/", ServiceClient.getInstance().getBaseUrl());
        assertEquals(-1, repository.getUid());

        repository.saveHost("farm2.sq.example");
        assertEquals("farm2.sq.example", repository.getLocalHost());
        assertEquals("http://farm2.sq.example/", ServiceClient.getInstance().getBaseUrl());
        // A host cached in the session outranks the one saved at login.
        repository.cacheHost("demo.sq.example");
        assertEquals("http://demo.sq.example/", ServiceClient.getInstance().getBaseUrl());

        // Cached through the login repository, the user is seen by the main repository and the
        // library session alike.
        repository.cacheUserInfo(new Gson().fromJson("{\"User_ID\":7,\"User_NickName\":\"测试员\"}", UserInfo.class));
        assertEquals(7, main.getUid());
        assertEquals("测试员", main.getCacheUsername());
        assertEquals(7, com.ixvitix.farmerlookup.library.model.storage.Session.getInstance().getUserId());
        main.cacheHost(null);
        main.cacheUserInfo(null);
    }
}
