/*
 * Helpers and end-to-end tests for the 灾情 subsystem, starting from the logged-in main screen.
 * openSubsystem taps a name in the bottom-sheet grid and follows the activity it starts, and
 * openTab selects a tab by title and returns the visible page's view. find and findWebView search
 * nested fragments and views. currentWarning re-dates a seeded warning in the shared backend
 * state, and must run before a page loads so the fetch sees the change. Each test waits for
 * asynchronous text, then compares what is shown with values taken from that state.
 */
package com.galrerel.foursituation.module.system.zai;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.main.MainActivity;
import com.galrerel.foursituation.module.main.sheet.BottomSheetFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;

import java.util.List;

import backend.State;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 灾情 jobs, each from the bottom-sheet grid of the main screen down to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ZaiQingJobTest extends AppTestSupport {

    /** Taps a subsystem in the main screen's bottom-sheet grid and returns the screen it opens. */
    public static <T extends Activity> T openSubsystem(MainActivity main, String name) {
        // find searches nested child fragments, so the sheet is found wherever it is hosted; a
        // null result would fail with a NullPointerException at getView.
        BottomSheetFragment sheet = find(main.getSupportFragmentManager(), BottomSheetFragment.class);
        RecyclerView grid = sheet.getView().findViewById(R.id.rv_recycler_view);
        // Only the rows the RecyclerView has currently laid out are visited, so a name scrolled
        // out of view is reported as missing.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                item.performClick();
                // The tap starts the subsystem asynchronously, so the test waits until the intent
                // is recorded before following it.
                waitFor(name, () -> shadowOf(main).peekNextStartedActivity() != null);
                return followStartedActivity(main);
            }
        }
        // The failure message lists every text in the grid, to show which names were there.
        throw new AssertionError("no " + name + " in " + texts(grid));
    }

    /** Selects the tab with this title and returns the page's view. */
    public static View openTab(FragmentActivity screen, String title) {
        TabLayout tabs = screen.findViewById(R.id.tl_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the title with the tab's CharSequence by content;
            // String.equals would be false for any text that is not a String.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                // Idling the main looper lets the tab switch, its fragment transaction and the
                // visibility hints run before the fragments are read.
                shadowOf(getMainLooper()).idle();
                List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
                for (Fragment page : pages) {
                    // Several page fragments can be attached at once; the user-visible hint picks
                    // the selected one, and pages with no view yet are skipped.
                    if (page.getUserVisibleHint() && page.getView() != null) {
                        return page.getView();
                    }
                }
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        // The search is depth-first and a match at one level wins before that fragment's children.
        // Only added fragments have their child managers searched.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Dates the latest seeded warning of this type "now", so it is current whatever the time of day; returns it. */
    public static JsonObject currentWarning(State state, String type) {
        JsonObject latest = null;
        for (JsonElement e : state.warnRecords) {
            JsonObject w = e.getAsJsonObject();
            // WR_Date strings are compared as text, which orders them by time for the fixed-width
            // format the seeds use. On a tie the first record wins.
            if (type.equals(w.get("WR_Type").getAsString())
                    && (latest == null || w.get("WR_Date").getAsString().compareTo(latest.get("WR_Date").getAsString()) > 0)) {
                latest = w;
            }
        }
        // If no record has this type, latest is still null and this line throws. The record is
        // changed in place inside the shared state, so later replies built from that state carry
        // the new date.
        latest.addProperty("WR_Date", State.now());
        return latest;
    }

    /** The current weather, the hourly forecast and one alarm tile per alarm type, for the project's city. */
    @Test
    public void weatherForecast() {
        ZaiQingActivity zai = openSubsystem(loginToMain(), "灾情");
        View page = openTab(zai, "天气预报");
        // The test waits on a tile text, because the tiles are filled asynchronously and only once
        // the reply is bound.
        waitFor("the alarm tiles", () -> texts(page).contains("无暴雨预警"));
        List<String> shown = texts(page);
        String firstHour = city().getAsJsonArray("hourly").get(0).getAsJsonObject().get("time").getAsString();
        // Hourly times are yyyyMMddHH, so substring(8) leaves the hour; for example "2024010115"
        // becomes "15:00".
        String nextHour = firstHour.substring(8) + ":00";
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("呼和浩特", "22", "多云", "最低12°\t\t最高26°",
                "05:32", "19:48", "空气良", "68", "3级", "东南风", "45%", "892hPa", nextHour, "23°")));
        // The page joins the contents of the received alarms in order, with four CRLFs between
        // them, into one text.
        String alarms = "预计未来12小时内呼和浩特市将出现6级以上大风，请注意防范。\r\n\r\n\r\n\r\n"
                + "预计明晨最低气温将降至0℃以下，请做好农作物防冻措施。";
        assertTrue(shown.contains(alarms));
        assertTrue(shown.containsAll(Arrays.asList("大风黄色预警", "霜冻蓝色预警", "无暴雨预警", "无道路结冰预警")));
        RecyclerView tiles = page.findViewById(R.id.rv_alarm_list);
        // There are always 14 tiles, one per known alarm type, no matter how many alarms the city
        // has.
        assertEquals(14, tiles.getAdapter().getItemCount());
        // the hourly icons come from the stand-in's placeholder files
        RecyclerView hours = page.findViewById(R.id.rv_recycler_view);
        // The icon is taken as the third child of the first hourly row, so a change to that row's
        // layout breaks this cast.
        ImageView icon = (ImageView) ((ViewGroup) hours.getChildAt(0)).getChildAt(2);
        // The icon image loads asynchronously, so it is waited for rather than asserted at once.
        waitFor("the hourly icon", () -> icon.getDrawable() != null);
    }

    private JsonObject city() {
        return backend.getState().weather.getAsJsonObject("101080101");
    }

    /** The map tab shows the typhoon web page in its web fragment. */
    @Test
    public void typhoonMap() {
        ZaiQingActivity zai = openSubsystem(loginToMain(), "灾情");
        View page = openTab(zai, "地图分析");
        WebView web = findWebView(page);
        // The shadow records the last URL passed to loadUrl. This is asserted without waiting, so
        // the load must happen while the tab opens.
        assertEquals("http://typhoon.nmc.cn/web.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 灾情: the current warning's banner and the warnings of the last 7 days. */
    @Test
    public void warningAnalysis() {
        // This runs before the page opens, so the page's fetch sees the record dated now and shows
        // it as the current warning.
        JsonObject current = currentWarning(backend.getState(), "ZQ");
        ZaiQingActivity zai = openSubsystem(loginToMain(), "灾情");
        View page = openTab(zai, "预警分析");
        waitFor("the warnings", () -> texts(page).contains("有效时长(小时)："));
        // The stored local date-time string is turned into epoch millis in the system zone, so
        // SimpleDateFormat, which also uses that zone, shows the same wall-clock time.
        long date = State.time(current.get("WR_Date").getAsString()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The default history range runs from seven days ago to today, in yyyy.MM.dd.
        String range = LocalDate.now().minusDays(7).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + "-"
                + LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        List<String> shown = texts(page);
        // The whole page text is compared in order, so any extra view text fails the test. The
        // history row shows the start time and the start plus 12 hours (12 × 3600000 ms), matching
        // the valid hours shown as "12".
        assertEquals(Arrays.asList("当前预警", "红色预警", new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(new Date(date)),
                "未来12小时有大风，请加固设施", "历史预警", range, "红色预警", "预警时间：",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(date)) + "\r\n"
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(date + 12 * 3600_000L)),
                "预警内容：", "未来12小时有大风，请加固设施", "有效时长(小时)：", "12"), shown);
    }

    /** 灾情: the 灾情 camera is listed and played; the EZVIZ stand-in reports it unreachable. */
    @Test
    public void liveCamera() {
        ZaiQingActivity zai = openSubsystem(loginToMain(), "灾情");
        View page = openTab(zai, "天眼");
        // A failed play is reported only as a toast, so the test waits until a toast names the
        // device serial.
        waitFor("the play failure", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("D10000003"));
        assertEquals("[-1]设备不可达: D10000003 通道1", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(page).contains("灾情摄像头"));
        // After the failure, the centre play button stays visible so playback can be retried.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_camera_center_play).getVisibility());
    }
}
