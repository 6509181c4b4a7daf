/*
 * Drives the settings screen end to end under Robolectric. Each settings test logs in, opens
 * SettingActivity from the main screen, and checks the activity and page address that each entry
 * starts. The receiver tests go on into WarnInfoReceiveActivity and change its list through the
 * add, edit and delete dialogs. They compare both the rows on screen and the records in
 * backend.getState(). List loads and saves finish on the paused main looper, so the helpers
 * advance the clock and poll with waitFor before they read any view.
 */
package com.galrerel.foursituation.module.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.android.base.web.WebActivity;
import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.main.MainActivity;
import com.galrerel.foursituation.module.setting.close.CloseAccountActivity;
import com.google.gson.JsonObject;
import com.ixvitix.farmerlookup.library.widget.ZHSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.State;

import static android.os.Looper.getMainLooper;
import static com.galrerel.foursituation.module.main.MainJobTest.clickText;
import static com.galrerel.foursituation.module.main.MainJobTest.dialogWith;
import static com.galrerel.foursituation.module.main.MainJobTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings jobs from the drawer of MainActivity after a login, and the close-account page. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest extends AppTestSupport {

    /**
     * Logs in, clicks gmi3 on the main screen and returns the activity that click started, which
     * every settings test then uses as SettingActivity.
     */
    private static SettingActivity openSettings() {
        MainActivity main = loginToMain();
        main.findViewById(R.id.gmi3).performClick();
        return followStartedActivity(main);
    }

    /**
     * Finds the back control by its content description "返回" instead of by id and clicks the first
     * match; found.get(0) throws if the window has no view with that description.
     */
    private static void clickBack(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    /** The texts of each row of the list, waiting (with the clock running) until there are n rows. */
    private static List<List<String>> rows(RecyclerView list, int n) {
        List<List<String>> rows = new ArrayList<>();
        // Each poll moves the clock 100 ms so queued loads and layout can run, then rebuilds the
        // rows from scratch; clearing first stops earlier polls from leaving extra rows behind.
        waitFor(n + " rows", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            rows.clear();
            // getChildCount counts attached child views, not adapter items, so only rows laid out
            // on screen are read and n must fit in the visible list.
            for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
            return rows.size() == n;
        });
        // Holds the texts read by the last poll, which had exactly n rows.
        return rows;
    }

    /**
     * Sets both inputs every time, so passing "" for tel empties the phone field, as the
     * validation test does to reach the phone check.
     */
    private static void fill(Dialog dialog, String name, String tel) {
        ((UnilineInput) dialog.findViewById(R.id.ui_name)).setInputText(name);
        ((UnilineInput) dialog.findViewById(R.id.ui_telephone)).setInputText(tel);
    }

    private static String webUrl(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each call reads the start
        // caused by the click just before it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The page address travels in the intent_key_url extra.
        return intent.getStringExtra("intent_key_url");
    }

    @Test
    public void settingsOpenReceiversGuidePoliciesAndGoBack() {
        SettingActivity setting = openSettings();
        View root = setting.getWindow().getDecorView();
        // Each entry is clicked and its intent read before the next click, so each assertion pairs
        // exactly one entry with one started intent.
        clickText(root, "注销账号指引");
        assertEquals("file:///android_asset/www/sq_close_account.html", webUrl(setting));
        clickText(root, "服务协议");
        assertEquals("http://portal.example/policy/sq/protocol.html", webUrl(setting));
        clickText(root, "隐私政策");
        assertEquals("http://portal.example/policy/sq/privacy.html", webUrl(setting));
        // Unlike the three entries above, the receivers entry starts WarnInfoReceiveActivity
        // instead of WebActivity.
        clickText(root, string(R.string.sq_warn_info_receive));
        assertEquals(WarnInfoReceiveActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        clickBack(setting);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void receiversListAddEditDelete() {
        SettingActivity setting = openSettings();
        clickText(setting.getWindow().getDecorView(), string(R.string.sq_warn_info_receive));
        WarnInfoReceiveActivity screen = followStartedActivity(setting);
        RecyclerView list = screen.findViewById(R.id.rv_recycler_view);
        // the list comes before the spinner's delayed start, which must then leave it off
        waitFor("the receivers", () -> list.getAdapter().getItemCount() == 2);
        // Runs the clock 500 ms past the data's arrival so the spinner's delayed start has had its
        // turn; the next line then proves it stayed off.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!((ZHSwipeRefreshLayout) screen.findViewById(R.id.srl_refresh_layout)).isRefreshing());
        // The two seeded receivers in adapter order; the third text of each row is its remark,
        // shown as "无" for the second.
        assertEquals(List.of(List.of("王测报", "13800000001", "植保站"), List.of("李农技", "13800000002", "无")), rows(list, 2));

        // add: 姓名, 电话, 墒情 switched on by its row, remark
        clickText(screen.getWindow().getDecorView(), string(R.string.add));
        Dialog add = latestDialog();
        fill(add, "赵植保", "13900000003");
        // Clicking the row toggles the switch inside it; with no switch on, the dialog refuses to
        // save, as the next test shows.
        add.findViewById(R.id.vg_alarm_sq).performClick();
        ((EditText) add.findViewById(R.id.et_remark_content)).setText("县农技站");
        add.findViewById(R.id.btn_enter).performClick();
        // The new receiver is appended, so it becomes the third row at index 2.
        assertEquals(List.of("赵植保", "13900000003", "县农技站"), rows(list, 3).get(2));
        assertTrue(!add.isShowing());
        JsonObject added = State.find(backend.getState().warnReceivers, "WM_Name", "赵植保");
        assertEquals("13900000003", State.str(added, "WM_Tel"));
        // Each flag is read with a default of -1, so a missing field fails the check instead of
        // passing as 0; in the order CQ, SQ, MQ, ZQ, only SQ is 1.
        assertEquals(List.of(0, 1, 0, 0), List.of(State.integer(added, "WM_CQ", -1), State.integer(added, "WM_SQ", -1),
                State.integer(added, "WM_MQ", -1), State.integer(added, "WM_ZQ", -1)));

        // edit the first row's phone
        list.getChildAt(0).performClick();
        Dialog edit = latestDialog();
        assertEquals("王测报", ((UnilineInput) edit.findViewById(R.id.ui_name)).getInputText().toString());
        fill(edit, "王测报", "13800000009");
        edit.findViewById(R.id.btn_enter).performClick();
        // The dialog closes only after the save has returned, so this wait orders the backend
        // check after it.
        waitFor("the edit saved", () -> !edit.isShowing());
        assertEquals("13800000009", State.str(State.find(backend.getState().warnReceivers, "WM_ID", "1"), "WM_Tel"));
        assertEquals("13800000009", rows(list, 3).get(0).get(1));

        // delete the second row after confirming
        list.getChildAt(1).performLongClick();
        clickText(dialogWith(string(R.string.sq_is_delete)).getWindow().getDecorView(), "确定");
        // Once the second row (WM_ID "2") is deleted, the added receiver moves up to index 1.
        assertEquals("赵植保", rows(list, 2).get(1).get(0));
        assertNull(State.find(backend.getState().warnReceivers, "WM_ID", "2"));
    }

    @Test
    public void receiverDialogChecksInputAndKeepsOpenOnServerRefusal() {
        SettingActivity setting = openSettings();
        clickText(setting.getWindow().getDecorView(), string(R.string.sq_warn_info_receive));
        WarnInfoReceiveActivity screen = followStartedActivity(setting);
        RecyclerView list = screen.findViewById(R.id.rv_recycler_view);
        // Only waits until both seeded receivers are on screen.
        rows(list, 2);

        clickText(screen.getWindow().getDecorView(), string(R.string.add));
        Dialog add = latestDialog();
        // With both fields empty the name check fails first; the two submits after it show the
        // phone check comes next and the alarm-switch check last.
        add.findViewById(R.id.btn_enter).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(string(R.string.sq_warn_name)));
        fill(add, "赵植保", "");
        add.findViewById(R.id.btn_enter).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(string(R.string.sq_contact_number)));
        fill(add, "赵植保", "13900000003");
        add.findViewById(R.id.btn_enter).performClick();
        assertEquals(string(R.string.sq_please_open_alarm_switch), ShadowToast.getTextOfLatestToast());
        // A refused submit keeps the dialog open and sends nothing: the backend still holds two
        // receivers.
        assertTrue(add.isShowing());
        assertEquals(2, backend.getState().warnReceivers.size());
        add.findViewById(R.id.btn_cancel).performClick();

        // the receiver was removed on the server meanwhile: its message shows and the dialog stays
        backend.getState().warnReceivers.remove(State.find(backend.getState().warnReceivers, "WM_ID", "1"));
        list.getChildAt(0).performClick();
        Dialog edit = latestDialog();
        edit.findViewById(R.id.btn_enter).performClick();
        // The refusal arrives as a reply on the looper, so the test polls for its toast.
        waitFor("the refusal", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isShowing());
    }

    @Test
    public void closeAccountPageShowsAndGoesBack() {
        // Built directly, with no login; setup() takes it through create, start and resume.
        CloseAccountActivity page = Robolectric.buildActivity(CloseAccountActivity.class).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("注销账号"));
        clickBack(page);
        assertTrue(page.isFinishing());
    }
}
