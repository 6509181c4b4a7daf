/*
 * Calls MiaoQingAnalyseViewModel directly after logging in, with no analysis page shown. It edits
 * the seeded 苗情 warning in the backend state in place, so the next reload sees each change. First
 * it moves the date back so the record counts only as history, then it makes WR_Life unreadable so
 * the history reply fails.
 */
package com.galrerel.foursituation.module.system.miao.analyse;

import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The branches of the 苗情 warning analysis when there is no current warning or the history can't be read. */
@RunWith(RobolectricTestRunner.class)
public class MiaoQingAnalyseRulesTest extends AppTestSupport {

    /**
     * Returns the first MQ record; getAsJsonObject returns the element itself, so writing to the
     * result changes the record in warnRecords.
     */
    private JsonObject seeded() {
        for (JsonElement e : backend.getState().warnRecords) {
            if ("MQ".equals(e.getAsJsonObject().get("WR_Type").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no 苗情 warning seeded");
    }

    @Test
    public void noCurrentWarningAndUnreadableHistory() {
        // expired three days ago: history only, no current warning
        seeded().addProperty("WR_Date", LocalDateTime.now().minusDays(3)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")));
        loginToMain();
        MiaoQingAnalyseViewModel vm = AppViewModelFactory.getInstance(RuntimeEnvironment.application)
                .create(MiaoQingAnalyseViewModel.class);
        // isHasWarnData is cleared to null so that the wait below can tell a fresh answer from a
        // value left over.
        vm.isHasWarnData.set(null);
        vm.pageEnter();
        // Both flags are awaited because the current warning and the history arrive separately.
        waitFor("the history", () -> Boolean.TRUE.equals(vm.isHasData.get()) && vm.isHasWarnData.get() != null);
        assertFalse(vm.isHasWarnData.get());
        assertNull(vm.getCurrentWarnRecord());
        assertEquals("二号地块出苗不齐，请关注", vm.items.get(0).content.get());

        // a history reply that can't be read: the rows stay, the list counts as empty and the error is shown
        seeded().addProperty("WR_Life", "一天");
        // A new range, five days ago to now, reloads the history, and the WR_Life "一天" in that
        // reply does not parse as a number.
        vm.setSelectDateText(Arrays.asList(new Date(System.currentTimeMillis() - 5 * 86400_000L), new Date()));
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the exception's toString unchanged.
        assertEquals("java.lang.NumberFormatException: For input string: \"一天\"", ShadowToast.getTextOfLatestToast());
        assertFalse(vm.isHasData.get());
        // The row from the earlier load is still in items although isHasData is now false.
        assertEquals(1, vm.items.size());
    }
}
