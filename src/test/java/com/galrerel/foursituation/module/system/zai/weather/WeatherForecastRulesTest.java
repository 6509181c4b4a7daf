/*
 * Edits the city's weather entry in the shared backend state, then loads a fresh
 * WeatherForecastViewModel and reads its fields. The tests cover how hourly times are parsed, how
 * received alarms map onto 14 fixed tiles, and two ways a reply can fail. The entry is changed in
 * place, so each edit takes effect for the next load.
 */
package com.galrerel.foursituation.module.system.zai.weather;

import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.module.system.zai.weather.vm.WeatherForecastViewModel;
import com.galrerel.foursituation.module.system.zai.weather.vm.WeatherFutureItemViewModel;
import com.galrerel.foursituation.module.system.zai.weather.vm.WeatherHourlyItemViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the forecast page rests on, through its view model and the repository to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeatherForecastRulesTest extends AppTestSupport {

    private JsonObject city;

    @Before
    public void login() {
        loginToMain();
        // city is the live object inside the backend state, so adding fields to it changes what
        // the next request returns.
        city = backend.getState().weather.getAsJsonObject("101080101");
    }

    private static WeatherForecastViewModel load() {
        WeatherForecastViewModel vm = AppViewModelFactory.getInstance(RuntimeEnvironment.application)
                .create(WeatherForecastViewModel.class);
        // initData starts the request and the results arrive asynchronously, so each test waits on
        // a list size before asserting.
        vm.initData(null);
        return vm;
    }

    private static String hhmm(long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    /** Hourly times are "yyyyMMddHH" shown as HH:mm; a timestamp is the fallback, anything else is time 0. */
    @Test
    public void hourlyTimeFormat() throws Exception {
        long stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-05 09:30").getTime();
        // Four time shapes are given: yyyyMMddHH, a /Date(millis)/ stamp, text that cannot be
        // parsed, and JSON null.
        city.add("hourly", JsonParser.parseString("[{\"time\":\"2024010115\",\"temp_day\":\"9\"},"
                + "{\"time\":\"/Date(" + stamp + ")/\"},{\"time\":\"下午三点\"},{\"time\":null}]"));
        WeatherForecastViewModel vm = load();
        waitFor("the hourly rows", () -> vm.items.size() == 4);
        List<String> times = new ArrayList<>();
        for (WeatherHourlyItemViewModel item : vm.items) {
            times.add(item.time.get());
        }
        // "2024010115" gives hour 15, shown as "15:00". The stamp gives 09:30. The other two fall
        // back to epoch 0, shown in the default zone, so the expected value is hhmm(0) and not a
        // fixed "00:00".
        assertEquals(Arrays.asList("15:00", "09:30", hhmm(0), hhmm(0)), times);
        assertEquals("9°", vm.items.get(0).temp.get());
        // A row with no temp_day has the missing value joined into the text as "null".
        assertEquals("null°", vm.items.get(1).temp.get());
    }

    /** One tile per known alarm type in type order; a received alarm shows type+level, "暂无" or none shows "无…预警". */
    @Test
    public void alarmTypesAndLevels() {
        city.add("alarms", JsonParser.parseString("[{\"type\":\"暴雨\",\"level\":\"红色\",\"content\":\"暴雨来袭\","
                + "\"image\":\"http://static.example/Content/images/zq_alarm/rainstorm_red.png\"},"
                + "{\"type\":\"龙卷风\",\"level\":\"橙色\",\"content\":\"龙卷风来袭\"},"
                + "{\"type\":\"大风\",\"level\":\"暂无\",\"content\":\"大风解除\"}]"));
        WeatherForecastViewModel vm = load();
        waitFor("the alarm tiles", () -> vm.alarmItems.size() == 14);
        // Contents are joined in the order received, four CRLFs apart, including the 大风 entry
        // whose level is 暂无.
        assertEquals("暴雨来袭\r\n\r\n\r\n\r\n龙卷风来袭\r\n\r\n\r\n\r\n大风解除", vm.alarmContent.get());
        List<String> tiles = new ArrayList<>();
        for (WeatherFutureItemViewModel tile : vm.alarmItems) {
            tiles.add(tile.text.get());
        }
        // Tiles follow a fixed type order, not the order received. The 暂无 level makes 大风 look like
        // no alarm, and 龙卷风 gets no tile, yet its content still appears in the joined text above.
        assertEquals(Arrays.asList("暴雨红色预警", "无暴雪预警", "无台风预警", "无寒潮预警", "无大风预警", "无沙尘暴预警",
                "无高温预警", "无干旱预警", "无雷电预警", "无冰雹预警", "无霜冻预警", "无大雾预警", "无霾预警", "无道路结冰预警"), tiles);
        assertEquals("http://static.example/Content/images/zq_alarm/rainstorm_red.png", vm.alarmItems.get(0).imgUrl.get());
        // A type with no alarm still gets an image address, while a received alarm keeps the image
        // address it was sent with.
        assertEquals("http://static.example/Content/images/zq_alarm/snowstorm_none.png", vm.alarmItems.get(1).imgUrl.get());

        // With an empty list, all 14 tiles show "无…预警" and the content falls back to its
        // placeholder text.
        city.add("alarms", JsonParser.parseString("[]"));
        WeatherForecastViewModel none = load();
        waitFor("the alarm tiles", () -> none.alarmItems.size() == 14);
        assertEquals("暂无预警消息！", none.alarmContent.get());
        assertEquals("无暴雨预警", none.alarmItems.get(0).text.get());
    }

    /** A failure reply keeps the placeholders quietly; a reply that can't be read ends the chain with a toast. */
    @Test
    public void errorPaths() {
        // An object is expected for "now" but this reply holds a string, so it cannot be read. The
        // chain then ends with the 请求出错 toast and the fields keep their "--" placeholders and
        // empty lists.
        city.add("now", new JsonPrimitive("维护中"));
        WeatherForecastViewModel broken = load();
        waitFor("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请求出错", ShadowToast.getTextOfLatestToast());
        assertEquals("--", broken.cityName.get());
        assertTrue(broken.items.isEmpty() && broken.alarmItems.isEmpty());

        // The toast record is cleared so the count checked at the end covers only the second load.
        ShadowToast.reset();
        // With the city's entry removed, the reply is a failure that is handled quietly: the
        // temperatures default to 0, the 14 empty tiles are still built, and no toast is shown.
        backend.getState().weather.remove("101080101");
        WeatherForecastViewModel unknown = load();
        waitFor("the alarm tiles", () -> unknown.alarmItems.size() == 14);
        assertEquals("--", unknown.cityName.get());
        assertEquals("最低0°\t\t最高0°", unknown.tempLimit.get());
        assertTrue(unknown.items.isEmpty());
        assertEquals("暂无预警消息！", unknown.alarmContent.get());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
