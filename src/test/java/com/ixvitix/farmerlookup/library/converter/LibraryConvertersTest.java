/*
 * Exercises the library's Gson type adapters through the beans that carry them, reading sample
 * server JSON and writing beans back. Writing goes through json, which turns a bean into text and
 * parses it again, so each check reads a field as it would be sent. One test covers dates. The
 * other covers string enum keys, a comma-separated enum list and a longitude,latitude pair.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvitix.farmerlookup.library.enums.SatisfiedTypeEnum;
import com.ixvitix.farmerlookup.library.enums.SpecialFunctionTypeEnum;
import com.ixvitix.farmerlookup.library.enums.UserTypeEnum;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.RepairFeedbackBean;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The library's type adapters, read and written through Gson on the beans that carry them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryConvertersTest {

    private final Gson gson = new Gson();

    /** The adapters write raw JSON text, so beans are written to text and parsed back. */
    private JsonObject json(Object bean) {
        return JsonParser.parseString(gson.toJson(bean)).getAsJsonObject();
    }

    @Test
    public void datesReadInEitherServerFormAndWriteWithMillis() throws Exception {
        // The expected millis are computed with the same pattern, in the default locale and the
        // JVM's default time zone, so the test holds in any zone.
        long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).parse("2024-05-01 08:30:00.250").getTime();
        // Three inputs: a formatted date with millis, the /Date(millis)/ form, and text that is no
        // date at all, which reads as 0.
        RepairFeedbackBean bean = gson.fromJson("{\"FeedbackDate\":\"2024-05-01 08:30:00.250\","
                + "\"Add_Time\":\"/Date(" + millis + ")/\",\"Edit_Time\":\"昨天\"}", RepairFeedbackBean.class);
        assertEquals(millis, bean.getDate());
        assertEquals(millis, bean.getAddTime());
        assertEquals(0, bean.getEditTime());
        assertEquals(0, gson.fromJson("{\"FeedbackDate\":null}", RepairFeedbackBean.class).getDate());

        JsonObject written = json(bean);
        assertEquals("2024-05-01 08:30:00.250", written.get("FeedbackDate").getAsString());
        // Add_Time was read from the /Date(...)/ form but is written back in the formatted
        // pattern, not in the form it came in.
        assertEquals("2024-05-01 08:30:00.250", written.get("Add_Time").getAsString());
    }

    @Test
    public void keysListsAndCoordinatesRoundTrip() {
        UserInfo user = gson.fromJson("{\"User_ID\":5,\"User_Type\":\"2\"}", UserInfo.class);
        assertSame(UserTypeEnum.GUEST_READ_ONLY, user.getUserType());
        assertEquals("2", json(user).get("User_Type").getAsString());

        ProjectInfo project = gson.fromJson("{\"PROJ_ParamStr\":\"remote,ptz,other\"}", ProjectInfo.class);
        // An unknown item such as other becomes a null entry rather than being dropped, so list
        // positions match the input.
        assertEquals(Arrays.asList(SpecialFunctionTypeEnum.REMOTE_CONTROL, SpecialFunctionTypeEnum.CAMERA_PTZ, null),
                project.getParamList());
        // The null entry is removed before writing, so the written string holds only the two known
        // keys in their original order.
        project.getParamList().remove(2);
        assertEquals("remote,ptz", json(project).get("PROJ_ParamStr").getAsString());

        DeviceBean device = gson.fromJson("{\"IE_Location\":\"106.93,39.8392\"}", DeviceBean.class);
        assertEquals(106.93, device.getDeviceLocation().getLongitude(), 1e-9);
        assertEquals(39.8392, device.getDeviceLocation().getLatitude(), 1e-9);
        // Coordinates are written with six decimal places, so 106.93 becomes 106.930000 and
        // 39.8392 becomes 39.839200.
        assertEquals("106.930000,39.839200", json(device).get("IE_Location").getAsString());
        // A value with no comma still gives a location object, with longitude 0.0, instead of
        // failing the read.
        assertEquals(0.0, gson.fromJson("{\"IE_Location\":\"106.93\"}", DeviceBean.class).getDeviceLocation().getLongitude(), 0);

        RepairFeedbackBean feedback = gson.fromJson("{\"SatisfactionID\":\"3\"}", RepairFeedbackBean.class);
        assertSame(SatisfiedTypeEnum.DISSATISFIED, feedback.getSatisfaction());
        assertEquals("3", json(feedback).get("SatisfactionID").getAsString());
    }
}
