/*
 * Checks the app's Gson type adapters by round trip: each test reads a JSON string into a bean,
 * asserts the enums, lists or numbers the adapters produced, then writes the bean back through
 * json() and asserts the text fields they emit. Enum fields map from a remark or a key, schedule
 * lists from comma-separated keys, and mark positions from JSON nested inside a string.
 */
package com.galrerel.foursituation.lib.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.lib.enums.TimeBucketEnum;
import com.galrerel.foursituation.lib.enums.WarnLevelEnum;
import com.galrerel.foursituation.lib.enums.WeatherAlarmTypeEnum;
import com.galrerel.foursituation.lib.enums.WeekEnum;
import com.galrerel.foursituation.lib.model.bean.CaptureBean;
import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.lib.model.bean.PositionBean;
import com.galrerel.foursituation.lib.model.bean.WarnRecordBean;
import com.galrerel.foursituation.lib.model.bean.WeatherAlarmDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The app's type adapters, read and written through Gson on the beans that carry them. */
@RunWith(RobolectricTestRunner.class)
public class BeanConvertersTest {

    private final Gson gson = new Gson();

    /** The adapters write raw JSON text, so beans are written to text and parsed back. */
    private JsonObject json(Object bean) {
        return JsonParser.parseString(gson.toJson(bean)).getAsJsonObject();
    }

    @Test
    public void warnLevelByRemarkTypesByKey() {
        WarnRecordBean record = gson.fromJson("{\"WR_Level\":\"黄色预警\",\"WR_Type\":\"SQ\"}", WarnRecordBean.class);
        assertSame(WarnLevelEnum.LEVEL_YELLOW, record.getLevel());
        assertSame(EarlyWarnTypeEnum.TYPE_SQ, record.getType());
        JsonObject written = json(record);
        assertEquals("黄色预警", written.get("WR_Level").getAsString());
        assertEquals("SQ", written.get("WR_Type").getAsString());
        // A level remark that matches no level, here "2", reads as a null level instead of failing
        // the parse.
        assertNull(gson.fromJson("{\"WR_Level\":\"2\",\"WR_Type\":\"虫情\"}", WarnRecordBean.class).getLevel());

        // The weather alarm type is read from its remark, so "台风" gives TYPHOON and writes back as
        // the same text.
        WeatherAlarmDataBean alarm = gson.fromJson("{\"type\":\"台风\"}", WeatherAlarmDataBean.class);
        assertSame(WeatherAlarmTypeEnum.TYPHOON, alarm.getType());
        assertEquals("台风", json(alarm).get("type").getAsString());
    }

    @Test
    public void captureScheduleListsAsCommaKeys() {
        CaptureBean bean = gson.fromJson("{\"CS_Hour\":\"0,8,23\",\"CS_Week\":\"1,0\"}", CaptureBean.class);
        // Hour key 0 is read as the TWENTY_FOUR bucket, and the list keeps the input order rather
        // than sorting.
        assertEquals(Arrays.asList(TimeBucketEnum.TWENTY_FOUR, TimeBucketEnum.EIGHT, TimeBucketEnum.TWENTY_THREE), bean.getTimeBucket());
        // Week keys keep their order too: "1,0" gives MONDAY then SUNDAY.
        assertEquals(Arrays.asList(WeekEnum.MONDAY, WeekEnum.SUNDAY), bean.getWeekPeriod());
        JsonObject written = json(bean);
        // Writing back turns TWENTY_FOUR into "0" again, so the key text survives the round trip
        // unchanged.
        assertEquals("0,8,23", written.get("CS_Hour").getAsString());
        assertEquals("1,0", written.get("CS_Week").getAsString());

        // Empty strings give empty lists, not null, so callers can iterate without a null check.
        CaptureBean none = gson.fromJson("{\"CS_Hour\":\"\",\"CS_Week\":\"\"}", CaptureBean.class);
        assertEquals(Collections.emptyList(), none.getTimeBucket());
        assertEquals(Collections.emptyList(), none.getWeekPeriod());
    }

    /** Mark positions travel as JSON text inside a string, each coordinate a percentage. */
    @Test
    public void pestPositionsAsNestedPercentJson() {
        // The position list is a JSON array escaped inside the CKD_Position string value, with
        // each coordinate a percent string.
        PestBean pest = gson.fromJson("{\"CKD_Position\":\"[{\\\"left\\\":\\\"20%\\\",\\\"top\\\":\\\"12.5%\\\"}]\"}", PestBean.class);
        List<PositionBean> positions = pest.getPositionList();
        // "20%" is read as 20.0: the percent sign is dropped and the rest is parsed as a number.
        assertEquals(20.0, positions.get(0).getLeft(), 0);
        assertEquals(12.5, positions.get(0).getTop(), 0);

        String inner = json(pest).get("CKD_Position").getAsString();
        JsonObject position = JsonParser.parseString(inner).getAsJsonArray().get(0).getAsJsonObject();
        // The written inner text keeps the percent suffix, so it is stripped before parsing back
        // to 12.5.
        assertEquals(12.5, Double.parseDouble(position.get("top").getAsString().replace("%", "")), 0);
        // Reading the written object back yields the same left value, proving the nested text is
        // valid input again.
        assertEquals(20.0, gson.fromJson(json(pest), PestBean.class).getPositionList().get(0).getLeft(), 0);
    }
}
