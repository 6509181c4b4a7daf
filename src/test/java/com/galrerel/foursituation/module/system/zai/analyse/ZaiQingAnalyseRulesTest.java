/*
 * Exercises ZaiQingAnalyseViewModel directly, with no screen attached, against the logged-in
 * backend. The @Before step logs in and creates a fresh view model from the app factory. pick sets
 * a date selection, waits for the reply and returns the content of each row. Together the tests
 * cover the default seven-day range, picked and single-day ranges, an empty result, and how each
 * warning level maps to a title and a colour.
 */
package com.galrerel.foursituation.module.system.zai.analyse;

import android.support.v4.content.ContextCompat;

import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseItemViewModel;
import com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseViewModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the 灾情 warning analysis rests on, through its view model and the repository to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ZaiQingAnalyseRulesTest extends AppTestSupport {

    private ZaiQingAnalyseViewModel vm;

    @Before
    public void login() {
        loginToMain();
        // A new view model is created for each test, so items, date and isHasData start empty and
        // no state carries over between tests.
        vm = AppViewModelFactory.getInstance(RuntimeEnvironment.application).create(ZaiQingAnalyseViewModel.class);
    }

    private static Date day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTime();
    }

    private static String dotted(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd").format(date);
    }

    private List<String> pick(Date... dates) {
        // isHasData is cleared first so the wait can tell the new reply apart from the last one;
        // the view model sets it to true or false when a query returns.
        vm.isHasData.set(null);
        vm.setSelectDateText(Arrays.asList(dates));
        waitFor("the history", () -> vm.isHasData.get() != null);
        List<String> rows = new ArrayList<>();
        for (ZaiQingAnalyseItemViewModel item : vm.items) {
            rows.add(item.content.get());
        }
        return rows;
    }

    /** The default range is the last 7 days; a picked range (or one day) is sent and shown as yyyy.MM.dd. */
    @Test
    public void dateRanges() {
        // The default range text is set before any load: seven days ago to today.
        assertEquals(dotted(day(-7)) + "-" + dotted(day(0)), vm.date.get());
        vm.pageEnter();
        waitFor("the history", () -> Boolean.TRUE.equals(vm.isHasData.get()));
        assertEquals("未来12小时有大风，请加固设施", vm.items.get(0).content.get());
        assertEquals(1, vm.items.size());

        assertEquals(Collections.singletonList("三号地块霜冻风险"), pick(day(-41), day(-39)));
        assertEquals(dotted(day(-41)) + "-" + dotted(day(-39)), vm.date.get());
        assertEquals(Collections.singletonList("三号地块霜冻风险"), pick(day(-40)));
        assertEquals(dotted(day(-40)) + "-" + dotted(day(-40)), vm.date.get());
        // An empty range clears the rows, sets isHasData to false and shows no toast, so an empty
        // result is not treated as an error.
        assertEquals(Collections.emptyList(), pick(day(-30), day(-20)));
        assertFalse(vm.isHasData.get());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Each warning level has its own title and colour; a level the app doesn't know has no title and shows black. */
    @Test
    public void warningLevels() {
        String[] levels = {"蓝色预警", "黄色预警", "橙色预警", "红色预警", "紫色预警"};
        for (int i = 0; i < levels.length; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("WR_ID", 100 + i);
            // These dates fall in early 2020 and are far outside the default range; the pick from
            // 5000 to 1000 days ago is meant to cover them.
            w.addProperty("WR_Date", "2020-01-0" + (i + 1) + " 08:00:00.000");
            w.addProperty("WR_Level", levels[i]);
            w.addProperty("WR_Life", 30);
            w.addProperty("WR_Text", levels[i]);
            w.addProperty("WR_Type", "ZQ");
            backend.getState().warnRecords.add(w);
        }
        pick(day(-5000), day(-1000));
        int[] colours = {R.color.sq_warn_blue, R.color.sq_warn_yellow, R.color.sq_warn_orange, R.color.sq_warn_red,
                android.R.color.black};
        assertEquals(5, vm.items.size());
        for (ZaiQingAnalyseItemViewModel item : vm.items) {
            // The content holds WR_Text, which was set to the level, so the index is found from it
            // and the test does not depend on row order.
            int i = Arrays.asList(levels).indexOf(item.content.get());
            // The fifth level is one the view model does not know, so its title is null and its
            // colour falls back to black at colours[4].
            assertEquals(i < 4 ? levels[i] : null, item.title.get());
            assertEquals((Integer) ContextCompat.getColor(RuntimeEnvironment.application, colours[i]), item.titleColor.get());
            // With WR_Life of 30 hours, 08:00 plus 30 hours ends at 14:00 the next day; the
            // milliseconds in WR_Date are not shown.
            assertEquals("2020-01-0" + (i + 1) + " 08:00:00\r\n2020-01-0" + (i + 2) + " 14:00:00", item.date.get());
        }
    }
}
