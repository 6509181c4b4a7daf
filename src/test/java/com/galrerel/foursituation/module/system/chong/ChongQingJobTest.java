/*
 * Runs each 虫情 job as a user would: log in, open ChongQingActivity from the subsystem grid, then
 * work one tab or screen. Each result is checked against both the views and the backend state. The
 * helpers find views by text or type, advance the paused main looper so layout and replies land,
 * and drive the selector, input, colour and calendar dialogs. Screens opened for a result pass
 * through a proxy activity. startedForResult records each target's proxy and host in PROXIES and
 * HOSTS. returnResult must later be called with that same target to deliver its result and get
 * back the host.
 */
package com.galrerel.foursituation.module.system.chong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.android.sdk.ui.coord.CoordinateView;
import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.lib.model.bean.ChongQingImageBean;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.main.MainActivity;
import com.galrerel.foursituation.module.main.sheet.adapter.SubsystemMenuAdapter;
import com.galrerel.foursituation.module.system.chong.add.AddPestActivity;
import com.galrerel.foursituation.module.system.chong.data.DataAnalysisFragment;
import com.galrerel.foursituation.module.system.chong.device.DeviceManageFragment;
import com.galrerel.foursituation.module.system.chong.pest.PestMonitorFragment;
import com.galrerel.foursituation.module.system.chong.pest.detail.ChongDetailActivity;
import com.galrerel.foursituation.module.system.chong.pest.marker.ChongMarkerActivity;
import com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerViewModel;
import com.galrerel.foursituation.module.system.chong.warn.WarnAnalyseFragment;
import com.galrerel.foursituation.module.system.chong.warn.setting.WarnAnalyseSettingActivity;
import com.galrerel.android.base.web.WebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.ixvitix.farmerlookup.library.widget.ZHSwipeRefreshLayout;

import backend.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.arch.lifecycle.ViewModelProviders;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 虫情 jobs, each from the bottom-sheet grid after a login, down to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChongQingJobTest extends AppTestSupport {

    /** Activities started for a result through RxActivityResult, with the proxy that waits for it. */
    private static final Map<Activity, Activity> PROXIES = new HashMap<>();
    /**
     * Maps each target to the activity that asked for it; returnResult removes the entries in both
     * maps, so each target hands its result back only once.
     */
    private static final Map<Activity, Activity> HOSTS = new HashMap<>();

    /**
     * Without this, data a previous test left in Session, such as the device list or pest types,
     * would satisfy waits like getDeviceList() != null at once.
     */
    @Before
    public void newSession() {
        // each test is a fresh app session, as after a logout
        Session.getInstance().recycle();
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageListByDeviceAndDateRange() {
        ChongQingActivity cq = openChongQing();
        View page = page(cq, PestMonitorFragment.class).getView();
        // All four seeded images across both lamps and the default date range.
        RecyclerView list = waitForRows(page, 4);
        // rowWith fails if any of these texts is missing from every row.
        for (String shown : new String[]{"虫情测报灯2号", "已标记(只)", "未标记", "AI"}) {
            rowWith(list, shown);
        }
        // the thumbnail is the stand-in's picture (pest.png or its AI version), decoded
        ImageView thumb = (ImageView) find(rowWith(list, "未标记"), v -> v instanceof ImageView);
        // The thumbnail decodes asynchronously; native graphics mode gives real pixels, and either
        // of the two picture colours is accepted.
        waitFor("the thumbnail", () -> thumb.getDrawable() instanceof BitmapDrawable && List.of(0xFF795548, 0xFFFF7043)
                .contains(((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0)));

        page.findViewById(R.id.v_selected_device).performClick();
        // Picking the second lamp narrows the list to its one image, and the selector shows the
        // chosen name.
        choose("虫情测报灯2号");
        waitForRows(page, 1);
        assertEquals("虫情测报灯2号", text(page, R.id.v_selected_device));

        // a range picked end first: 21 to 19 days ago holds only image 202, of either device
        page.findViewById(R.id.tv_selected_date).performClick();
        // pickDays taps in the order given, later day first; the label below starting with the
        // earlier day plus "~" shows the range is ordered regardless of tap order.
        pickDays(LocalDate.now().minusDays(19), LocalDate.now().minusDays(21));
        waitFor("the older image", () -> list.getAdapter().getItemCount() == 1 && texts(list).contains("虫情测报灯2号")
                && text(page, R.id.tv_selected_date).startsWith(LocalDate.now().minusDays(21) + "~"));
        // A new date range also puts the device selector back to all lamps.
        assertEquals("全部仪器", text(page, R.id.v_selected_device));

        page.findViewById(R.id.tv_selected_date).performClick();
        // No image falls in this range, so the user gets the no-data toast and an emptied list.
        pickDays(LocalDate.now().minusDays(30), LocalDate.now().minusDays(25));
        waitFor("the no-data prompt", () -> "暂无数据".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void reviewIsSavedAndShownAgain() {
        ChongQingActivity cq = openChongQing();
        View page = page(cq, PestMonitorFragment.class).getView();
        RecyclerView list = waitForRows(page, 4);
        // The unmarked row opens ChongDetailActivity through the proxy.
        clickRow(list, "未标记");
        ChongDetailActivity detail = startedForResult(cq);
        // The image id from the intent's "data" extra is the key of its check in pestChecks.
        int imageId = ((ChongQingImageBean) detail.getIntent().getSerializableExtra("data")).getId();
        View screen = detail.getWindow().getDecorView();
        // Waits until the image's check has loaded into Session before any field is edited.
        waitFor("the check", () -> Session.getInstance().getLatestChongQingBean() != null);
        CoordinateView<?> photo = detail.findViewById(R.id.cv_coordinate);
        waitFor("the record's photo", () -> photo.getDrawable() instanceof BitmapDrawable);

        // Each label opens an input dialog, which enter fills and confirms.
        click(screen, "计数人");
        enter("张测报");
        click(screen, "联系电话");
        enter("13900000009");
        click(screen, "审核专家");
        enter("钱专家");
        assertTrue(texts(screen).containsAll(List.of("张测报", "13900000009", "钱专家")));
        click(screen, "确认");
        // Confirming saves and finishes the detail screen, and returnResult then hands its result
        // back to the list.
        waitFor("the save", detail::isFinishing);
        returnResult(detail);

        // The review is stored under the image id, inside its CQCheck object.
        JsonObject saved = backend.getState().pestChecks.getAsJsonObject(String.valueOf(imageId)).getAsJsonObject("CQCheck");
        assertEquals("张测报", saved.get("CK_AhCounter").getAsString());
        assertEquals("13900000009", saved.get("CK_Phone").getAsString());
        assertEquals("钱专家", saved.get("CK_AuditExpert").getAsString());

        // Opening the same image again must read the saved review back from the backend.
        clickRow(list, "未标记");
        View again = ((Activity) startedForResult(cq)).getWindow().getDecorView();
        waitFor("the saved review", () -> texts(again).containsAll(List.of("张测报", "13900000009", "钱专家")));
    }

    @Test
    public void marksAreSavedWithTheReview() {
        ChongMarkerActivity marker = openMarkerOfImage102();
        ChongMarkerViewModel vm = ViewModelProviders.of(marker).get(ChongMarkerViewModel.class);
        CoordinateView<?> photo = marker.findViewById(R.id.cv_coordinate);
        // Image 102's seeded marks: two 粘虫 points and one 玉米螟.
        waitFor("the marked points", () -> photo.getSize() == 3);

        // A tap adds a point of the current pest, 粘虫, taking its count from 2 to 3.
        photo.onPhotoTap(photo.getPhotoView(), 0.4f, 0.5f);   // a new 粘虫 at 40% / 50%
        assertEquals("3", vm.currentPestNumber.get());
        // Clicking a point removes it: the 粘虫 count goes from 3 to 2, and the total goes from 4
        // points to 3.
        photo.getPointAt(0).performClick();                       // the first 粘虫 point is taken off
        assertEquals("2", vm.currentPestNumber.get());
        assertEquals(3, photo.getSize());
        // A second tap brings 粘虫 back to 3, with 4 points in all.
        photo.onPhotoTap(photo.getPhotoView(), 0.1f, 0.9f);
        marker.findViewById(R.id.btn_save).performClick();
        // The marker's result goes back to the detail screen that opened it.
        ChongDetailActivity detail = returnResult(marker);

        View screen = detail.getWindow().getDecorView();
        // The detail screen shows 粘虫 3, 玉米螟 1 and the total 4.
        assertTrue(texts(screen).containsAll(List.of("粘虫", "3", "玉米螟", "1", "4")));
        click(screen, "确认");
        waitFor("the save", detail::isFinishing);

        JsonObject pest = pest(backend.getState().pestChecks.getAsJsonObject("102"), "粘虫");
        assertEquals(3, pest.get("CKD_Number").getAsInt());
        String positions = pest.get("CKD_Position").getAsString();
        // Positions are stored as percentages: the removed point was the one at left 20, while
        // left 40 comes from the first tap and top 90 from the second.
        assertFalse(positions, positions.contains("\"left\":\"20."));
        assertTrue(positions, positions.contains("\"left\":\"40.") && positions.contains("\"top\":\"90."));
    }

    @Test
    public void pestWithoutMarksHidesNoOtherMarks() {
        // 粘虫 counted with no marks leaves its group empty; 玉米螟's point after it still shows
        pest(backend.getState().pestChecks.getAsJsonObject("102"), "粘虫").add("CKD_Position", JsonNull.INSTANCE);
        CoordinateView<?> photo = openMarkerOfImage102().findViewById(R.id.cv_coordinate);
        waitFor("玉米螟's point", () -> photo.getSize() == 1);
    }

    @Test
    public void pestTypeIsAddedEditedAndOfferedAgain() {
        ChongMarkerActivity marker = openMarkerOfImage102();
        ChongMarkerViewModel vm = ViewModelProviders.of(marker).get(ChongMarkerViewModel.class);

        // The add command opens AddPestActivity for a result from the marker screen.
        vm.addOnClickCommand.execute();
        AddPestActivity add = startedForResult(marker);
        View screen = add.getWindow().getDecorView();
        click(screen, "保存");
        // Saving with nothing filled in fails on the name first, and the colour check comes only
        // after a name is given.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        click(screen, "名称");
        // The "自定义" entry lets the user type a name of their own.
        choose("自定义");
        click(screen, "自定义名称");
        enter("稻飞虱");
        click(screen, "保存");
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        click(screen, "颜色");
        // The hex typed into the colour dialog is stored with a leading "#", and new types are
        // tagged with the CQ module.
        pickColour("FB8C00");
        click(screen, "保存");
        waitFor("the new type", add::isFinishing);
        returnResult(add);
        // The marker's current pest switches to the type just added.
        assertEquals("稻飞虱", vm.currentPestName.get());
        JsonObject added = State.find(backend.getState().pestTypes, "CD_Name", "稻飞虱");
        assertEquals("#FB8C00", added.get("CD_Color").getAsString());
        assertEquals("CQ", added.get("CD_Module").getAsString());

        // an existing type with a new colour is updated in place
        vm.addOnClickCommand.execute();
        AddPestActivity edit = startedForResult(marker);
        click(edit.getWindow().getDecorView(), "名称");
        choose("玉米螟");
        click(edit.getWindow().getDecorView(), "颜色");
        pickColour("00897B");
        click(edit.getWindow().getDecorView(), "保存");
        waitFor("the edited type", edit::isFinishing);
        assertEquals("#00897B", State.find(backend.getState().pestTypes, "CD_Name", "玉米螟").get("CD_Color").getAsString());

        // a new session offers the added type in the name list
        Session.getInstance().recycle();
        openChongQing();
        waitFor("the pest types", () -> !Session.getInstance().getPestTypeList().isEmpty());
        // Built directly, so the name list reads only the types loaded into Session.
        AddPestActivity again = Robolectric.buildActivity(AddPestActivity.class).setup().get();
        click(again.getWindow().getDecorView(), "名称");
        assertTrue(texts(latestDialog().getWindow().getDecorView()).containsAll(List.of("自定义", "粘虫", "稻飞虱")));
    }

    @Test
    public void statisticsTablePieAndTrendPerPest() {
        ChongQingActivity cq = openChongQing();
        // The pie colours come from the pest types, so the types must be loaded first.
        waitFor("the pest types", () -> !Session.getInstance().getPestTypeList().isEmpty());
        View page = showPage(cq, 1, DataAnalysisFragment.class);
        RecyclerView table = waitForRows(page, 3);
        // Counts per pest across both lamps: 2, 1 and 3.
        assertTrue(texts(table).toString(), texts(table).containsAll(List.of("粘虫", "2", "玉米螟", "1", "棉铃虫", "3")));
        PieChartView pie = page.findViewById(R.id.pcv_pie_chart_view);
        assertEquals(3, pie.getPieChartData().getValues().size());
        // 棉铃虫 (3 of 6) is half the pie, in its type's colour
        assertEquals(50f, pie.getPieChartData().getValues().get(0).getValue(), 0.01f);
        assertEquals(0xFF43A047, pie.getPieChartData().getValues().get(0).getColor());
        LineChartView lines = page.findViewById(R.id.lcv_line_chart_view);
        waitFor("a trend line per pest", () -> lines.getLineChartData().getLines().size() == 3);
        // one x label per date, however many lines share it
        List<String> dates = new ArrayList<>();
        lines.getLineChartData().getAxisXBottom().getValues().forEach(v -> dates.add(new String(v.getLabelAsChars())));
        // The labels have no duplicates when the set of labels is as large as the list.
        assertEquals(dates.toString(), new java.util.HashSet<>(dates).size(), dates.size());

        page.findViewById(R.id.v_selected_device).performClick();
        choose("虫情测报灯2号");
        // The second lamp caught only 棉铃虫, so the table drops to that one row.
        waitFor("the second lamp only", () -> table.getAdapter().getItemCount() == 1 && texts(table).contains("棉铃虫"));
        // a new date range goes back to all the lamps, as its label says
        page.findViewById(R.id.tv_selected_date).performClick();
        // A new range resets the device to all lamps, so the table returns to three rows.
        pickDays(LocalDate.now().minusDays(6), LocalDate.now());
        waitFor("all lamps again", () -> table.getAdapter().getItemCount() == 3);
        assertEquals("全部仪器", text(page, R.id.v_selected_device));
    }

    @Test
    public void gatewayDevicesAndTheirParameterPage() {
        // the server lists a soil gateway first: the page must still take the pest gateway picked by name
        List<JsonElement> devices = new ArrayList<>();
        // Copies the devices out, moves the one with IE_ID "10" to the front and refills the same
        // array in place, so the server lists that device first.
        backend.getState().devices.forEach(devices::add);
        devices.sort((a, b) -> a.getAsJsonObject().get("IE_ID").getAsString().equals("10") ? -1 : 0);
        while (backend.getState().devices.size() > 0) {
            backend.getState().devices.remove(0);
        }
        devices.forEach(backend.getState().devices::add);

        ChongQingActivity cq = openChongQing();
        View page = showPage(cq, 2, DeviceManageFragment.class);
        RecyclerView rows = waitForRows(page, 3);
        // The first pest lamp is picked by its name even though another gateway is listed before
        // it.
        assertEquals("虫情测报灯1号", text(page, R.id.v_selected_device));
        assertTrue(texts(rows).containsAll(List.of("温度", "湿度", "光照度", "24.6℃")));

        page.findViewById(R.id.v_selected_device).performClick();
        choose("虫情测报灯2号");
        // The second lamp has a single sensor row.
        waitFor("the second lamp's sensor", () -> rows.getAdapter().getItemCount() == 1 && texts(rows).contains("23.9℃"));

        click(page, "参数设置");
        // The parameter page is started from the application context, so its intent is read from
        // the application's shadow.
        waitFor("the web page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The address ends with the second lamp's device number.
        assertEquals("http://config.device-portal.example:9002/ahxyqh?NO=CQ0002", web.getStringExtra("intent_key_url"));
    }

    @Test
    public void currentWarningAndHistory() {
        ChongQingActivity cq = openChongQing();
        View page = showPage(cq, 3, WarnAnalyseFragment.class);
        RecyclerView rows = waitForRows(page, 2);
        // The current warning and its level load separately from the history rows, so they are
        // awaited on their own.
        waitFor("the current warning", () -> texts(page).contains("二号地块棉铃虫数量持续上升"));
        assertTrue(texts(page).contains("黄色预警"));
        assertTrue(texts(rows).containsAll(List.of("蓝色预警", "一号地块粘虫数量超过阈值")));

        // one day picked is a one-day range
        LocalDate day = LocalDate.now().minusDays(6);
        // The calendar opens by clicking its own current label text.
        click(page, text(page, R.id.tv_calendar));
        pickDays(day);
        // The label shows the range with dots in the dates, and a single day repeats as both start
        // and end.
        String dotted = day.toString().replace('-', '.');
        waitFor("that day's warning", () -> rows.getAdapter().getItemCount() == 1
                && (dotted + "-" + dotted).equals(text(page, R.id.tv_calendar)));
        assertTrue(texts(rows).contains("一号地块粘虫数量超过阈值"));
    }

    @Test
    public void warningLevelsAreSaved() {
        WarnAnalyseSettingActivity settings = openWarnSettings();
        // the levels come before the spinner's delayed start, which must then leave it off
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(((ZHSwipeRefreshLayout) settings.findViewById(R.id.srl_refresh_layout)).isRefreshing());
        RecyclerView rows = settings.findViewById(R.id.rv_recycler_view);
        // rowWith scrolls the orange row into view, and its switch is then found inside it.
        View orange = rowWith(rows, "橙色预警(3级)");
        ((View) find(orange, v -> v instanceof com.galrerel.android.base.ui.widget.SwitchView)).performClick();
        // Switching it on saves WS_Enable = 1 for level 3.
        waitFor("the level switched on", () -> warnSetting(3).get("WS_Enable").getAsInt() == 1);

        // Clicking the advice text in the blue row opens that level's edit dialog.
        click(rowWith(rows, "蓝色预警(1级)"), "加强田间巡查");
        Dialog dialog = latestDialog();
        // valid hours must be a whole number: the dialog stays open and nothing is saved
        ((TextView) dialog.findViewById(R.id.et_valid_time)).setText("一天");
        dialog.findViewById(R.id.btn_enter).performClick();
        assertTrue(dialog.isShowing());
        // The refusal toast starts with the shared please-input prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(cqString(R.string.sq_please_input)));
        ((TextView) dialog.findViewById(R.id.et_pest_count)).setText("15");
        ((TextView) dialog.findViewById(R.id.et_valid_time)).setText("36");
        ((TextView) dialog.findViewById(R.id.et_content)).setText("每日巡查两次");
        dialog.findViewById(R.id.btn_enter).performClick();
        // All three fields save together: threshold 15, life 36 hours and the new content.
        waitFor("the level saved", () -> "15".equals(warnSetting(1).get("WS_Param").getAsString()));
        assertEquals(36, warnSetting(1).get("WS_Life").getAsInt());
        assertEquals("每日巡查两次", warnSetting(1).get("WS_Content").getAsString());
        // The row updates on a later turn, after the save has been read back.
        waitFor("the row updated", () -> texts(rowWith(rows, "蓝色预警(1级)")).containsAll(List.of("15", "36", "每日巡查两次")));
    }

    // ------------------------------------------------------------------ helpers

    static String cqString(int id) {
        // Resolves a string resource through the application, for matching toast texts.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    JsonObject warnSetting(int id) {
        // Finds a level by its WS_ID, compared as a string; returns null if there is no such
        // level.
        return State.find(backend.getState().warnSettings, "WS_ID", String.valueOf(id));
    }

    static WarnAnalyseSettingActivity openWarnSettings() {
        // Goes to the warning tab, opens its settings screen and waits for all four level rows.
        ChongQingActivity cq = openChongQing();
        View page = showPage(cq, 3, WarnAnalyseFragment.class);
        click(page, "设置");
        WarnAnalyseSettingActivity settings = followStartedActivity(cq);
        waitForRows(settings.getWindow().getDecorView(), 4);
        return settings;
    }

    /** Opens the marker screen of image 102 through the list and the detail screen (lamp 1, marked with 2 粘虫 and 1 玉米螟). */
    ChongMarkerActivity openMarkerOfImage102() {
        // Walks list, detail and marker screens, keeping both proxy links so results can be
        // returned at each step.
        ChongQingActivity cq = openChongQing();
        RecyclerView list = waitForRows(page(cq, PestMonitorFragment.class).getView(), 4);
        View row = null;
        // Keeps the last row that is both on lamp 1 and marked, which is image 102 in the seeded
        // data.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> t = texts(list.getChildAt(i));
            if (t.contains("虫情测报灯1号") && t.contains("已标记(只)")) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();
        ChongDetailActivity detail = startedForResult(cq);
        // Waiting for 玉米螟 ensures the marks have loaded before 标注 opens the marker screen.
        waitFor("the check", () -> texts(detail.getWindow().getDecorView()).contains("玉米螟"));
        click(detail.getWindow().getDecorView(), "标注");
        return startedForResult(detail);
    }

    static ChongQingActivity openChongQing() {
        MainActivity main = loginToMain();
        // the user opens 虫情 once the map shows the devices
        waitFor("the device list", () -> Session.getInstance().getDeviceList() != null);
        RecyclerView grid = (RecyclerView) find(main.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof SubsystemMenuAdapter);
        // the grid drops clicks within a second of the last accepted one
        waitFor("虫情", () -> {
            if (shadowOf(main).peekNextStartedActivity() == null) {
                // The grid's first entry opens 虫情.
                grid.getChildAt(0).performClick();
            }
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        return followStartedActivity(main);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(ChongQingActivity cq, Class<T> type) {
        // Only fragments the manager currently holds are searched; returns the first one of the
        // type, or fails the test.
        for (Fragment f : cq.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static View showPage(ChongQingActivity cq, int tab, Class<? extends Fragment> type) {
        ((TabLayout) cq.findViewById(R.id.tl_tab_layout)).getTabAt(tab).select();
        shadowOf(getMainLooper()).idle();
        return page(cq, type).getView();
    }

    static RecyclerView waitForRows(View root, int count) {
        // Takes the first rv_recycler_view in depth-first order, so a root holding several lists
        // gets the outermost or earliest one.
        RecyclerView list = (RecyclerView) find(root, v -> v instanceof RecyclerView && v.getId() == R.id.rv_recycler_view);
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A matching item count does not mean the row views exist yet, so one more frame lays them
        // out.
        frame();
        return list;
    }

    /** The row showing the text, scrolled into view. */
    static View rowWith(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Scrolls through each position so rows off screen get bound before their texts are
            // read.
            list.scrollToPosition(p);
            shadowOf(getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // The message lists the rows that were on screen at the end, to help find which text was
        // missing.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    static void clickRow(RecyclerView list, String text) {
        rowWith(list, text).performClick();
    }

    public static View find(View root, Predicate<View> p) {
        // Depth-first, root before children; returns the first match or null.
        if (p.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        // The view must be a TextView, otherwise the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the shown text, or the nearest clickable view around it. */
    static void click(View root, String text) {
        // Matches only shown TextViews with exactly this text, so hidden copies in other pages are
        // skipped.
        View v = find(root, x -> x instanceof TextView && x.isShown() && text.equals(((TextView) x).getText().toString()));
        assertNotNull("no " + text + " in " + texts(root), v);
        // Labels inside rows are often not clickable themselves, so the click goes to the nearest
        // clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idles so the click's handlers and any dialog it opens are in place before the next step.
        shadowOf(getMainLooper()).idle();
    }

    /** Picks an entry of the open selector dialog. */
    static void choose(String name) {
        // The selector's entries need a layout pass before their texts can be found.
        frame();
        click(latestDialog().getWindow().getDecorView(), name);
    }

    /** Lets a layout pass run: frames wait on the paused clock. */
    static void frame() {
        // Fifty milliseconds covers a frame while the clock is paused.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Types into the open input dialog and confirms. */
    static void enter(String value) {
        Dialog dialog = latestDialog();
        ((UnilineInput) find(dialog.getWindow().getDecorView(), v -> v instanceof UnilineInput)).setInputText(value);
        click(dialog.getWindow().getDecorView(), "确定");
    }

    static void pickColour(String rgb) {
        AlertDialog dialog = (AlertDialog) latestDialog();
        ((TextView) find(dialog.getWindow().getDecorView(), v -> v instanceof android.widget.EditText)).setText(rgb);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the given days in the open calendar dialog and confirms. */
    static void pickDays(LocalDate... days) {
        Dialog dialog = latestDialog();
        CalendarView calendar = (CalendarView) find(dialog.getWindow().getDecorView(), v -> v instanceof CalendarView);
        // Reads the listener the dialog set on the calendar through its delegate's fields, so each
        // day reaches the dialog as a tap would; this relies on the field names mDelegate and
        // mOnDateChangeListener.
        CalendarView.OnDateChangeListener tap = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        for (LocalDate d : days) {
            // The listener's month is zero-based, so March (3) is passed as 2.
            tap.onSelectedDayChange(calendar, d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        }
        click(dialog.getWindow().getDecorView(), "确定");
    }

    /** Follows ProxyActivity (RxActivityResult) to the activity it starts for a result. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startedForResult(Activity from) {
        // Idles so the proxy's start is queued before it is followed.
        shadowOf(getMainLooper()).idle();
        Activity proxy = followStartedActivity(from);
        // The proxy's for-result start names the target screen.
        Intent intent = shadowOf(proxy).getNextStartedActivityForResult().intent;
        // Also removes that start from the plain started-activity queue, so later reads of the
        // proxy's queue do not see it again.
        shadowOf(proxy).getNextStartedActivity();
        try {
            // Builds the target with the proxy's intent, so the target sees the same extras the
            // real screen would.
            T target = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            PROXIES.put(target, proxy);
            HOSTS.put(target, from);
            return target;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a finished activity's result back through its proxy; returns the activity that gets it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T returnResult(Activity target) {
        // Idles so the target's finish and result are set before they are read.
        shadowOf(getMainLooper()).idle();
        Activity proxy = PROXIES.remove(target);
        // Feeds the target's result code and data to the proxy, which passes them on to its host;
        // the idle that follows runs the host's handling.
        shadowOf(proxy).receiveResult(target.getIntent(), shadowOf(target).getResultCode(), shadowOf(target).getResultIntent());
        shadowOf(getMainLooper()).idle();
        // Returns the host and drops the mapping, so the caller carries on with that host.
        return (T) HOSTS.remove(target);
    }

    static JsonObject pest(JsonObject check, String name) {
        // Returns the detail entry whose CKD_Name matches in the check's CQCheckDetail array, or
        // null when there is none.
        return State.find(check.getAsJsonArray("CQCheckDetail"), "CKD_Name", name);
    }
}
