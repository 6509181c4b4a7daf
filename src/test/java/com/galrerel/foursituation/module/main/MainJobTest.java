/*
 * Runs Main's jobs after loginToMain: the update check and download, logout, the drawer's account
 * and cache entries, the field map, the warning counters, the subsystem grid and the
 * change-password dialog. The helpers search the live view tree by text or id, looking only at
 * visible views. They find a showing dialog by its texts, and they move the main looper's clock or
 * draw frames so that delayed posts and animations run. Expected values come from the backend's
 * state rather than being written out, so the tests follow changes to that data. Most steps wait,
 * because data reaches the screen through background calls.
 */
package com.galrerel.foursituation.module.main;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.galrerel.android.base.lib.utils.DirectoryUtil;
import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.android.component.map.frgm.GaodeMapFragment;
import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.login.LoginActivity;
import com.galrerel.foursituation.module.main.content.ContentMainFragment;
import com.galrerel.foursituation.module.main.drawer.DrawerMainViewModel;
import com.galrerel.foursituation.module.main.sheet.adapter.SubsystemMenuAdapter;
import com.galrerel.foursituation.module.system.chong.ChongQingActivity;
import com.galrerel.foursituation.module.system.miao.MiaoQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.zai.ZaiQingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen, drawer and bottom sheet jobs, from MainActivity after a login. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest extends AppTestSupport {

    /** Clicks the first visible view under root showing exactly this text. */
    public static void clickText(View root, String text) {
        // The search is depth-first and takes the first match in child order; on a miss, the
        // failure message lists every visible text under root.
        View view = find(root, text);
        assertTrue("no view shows " + text + " in " + texts(root), view != null);
        view.performClick();
    }

    private static View find(View view, String text) {
        // A view that isn't visible is skipped together with its whole subtree, so hidden copies
        // never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only an exact match of the whole text counts, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The showing dialog whose texts include the given one, or null. */
    public static Dialog dialogWith(String text) {
        // ShadowDialog keeps every dialog that has been shown, dismissed ones included, so
        // isShowing filters those out.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** Waits with the main looper's clock running, so frames (binding rebinds, animations) and delayed posts run. */
    public static void waitClock(String what, BooleanSupplier condition) {
        // Each poll moves the looper clock 50 ms before testing, so time-based posts keep running
        // while the condition is awaited.
        waitFor(what, () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Draws the screen frame by frame for a second: views that settle while drawn (the drawer) move on. */
    public static void drawFrames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is at least 1×1, because the decor can measure 0 before layout and
        // createBitmap rejects a zero size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms make about one second of looper time and drawing.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    public static void sleep(long ms) {
        // Measures wall-clock time, not the looper's clock, and waits until it has passed.
        long end = System.currentTimeMillis() + ms;
        waitFor("time", () -> System.currentTimeMillis() > end);
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static RecyclerView grid(View view) {
        // The grid is found by its adapter type, not by an id.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SubsystemMenuAdapter) {
            return (RecyclerView) view;
        }
        // The loop condition checks for a ViewGroup, so leaf views end the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static ContentMainFragment content(MainActivity main) {
        // The content fragment is the one held in the main content container.
        return (ContentMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.sq_vg_content_main);
    }

    /** The text of the shown view with this id (the bottom sheet also holds a hidden copy of the counters). */
    private static String text(MainActivity main, int id) {
        // Only a visible view with this id is read; the hidden copy in the bottom sheet is
        // skipped.
        return ((TextView) shown(main.getWindow().getDecorView(), id)).getText().toString();
    }

    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void updateCheckDownloadsToDataDirAndInstalls() throws Exception {
        MainActivity main = loginToMain();
        sleep(300); // the automatic checks of login and main screen have asked already
        // Raises the backend's SQ version to code 3, name 1.0.2, with its own message, so the
        // manual check finds a newer version.
        JsonObject version = backend.getState().versions.getAsJsonObject("SQ");
        version.addProperty("versionCode", "3");
        version.addProperty("versionName", "1.0.2");
        version.addProperty("versionMessage", "#新增地块地图#");
        // The storage permission is granted before the click, so the download is not held up
        // asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // gmi2 starts the manual update check.
        main.findViewById(R.id.gmi2).performClick();
        waitFor("the update dialog", () -> dialogWith(string(R.string.has_new_version)) != null);
        Dialog dialog = dialogWith(string(R.string.has_new_version));
        // The dialog shows the note taken from between the #s of the version message.
        assertTrue(texts(dialog.getWindow().getDecorView()).toString().contains("新增地块地图"));
        clickText(dialog.getWindow().getDecorView(), string(R.string.update_version));

        // The install intent is started only after the download ends, so the wait also covers the
        // download.
        waitFor("the install intent", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download goes to SiQing.apk under the app's data "files" directory, and the intent
        // points at that path.
        File apk = new File(DirectoryUtil.getAndroidDataDir("files"), "SiQing.apk");
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        // Byte for byte, the saved file matches the update.apk the backend served.
        assertArrayEquals(Files.readAllBytes(Backend.DIR.resolve("update.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateCheckWithoutNewerVersionSaysLatest() {
        MainActivity main = loginToMain();
        main.findViewById(R.id.gmi2).performClick();
        // With the backend's version unchanged, the check answers with the latest-version toast
        // and offers no update.
        waitFor("the toast", () -> string(R.string.latest_version).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialogWith(string(R.string.has_new_version)));
    }

    @Test
    public void logoutReturnsToLoginWithUserCleared() {
        MainActivity main = loginToMain();
        // Waiting for the device list first shows that logout really clears a list that had been
        // filled.
        waitFor("the devices", () -> Session.getInstance().getDeviceList() != null);
        // gmi4 asks for confirmation before logging out.
        main.findViewById(R.id.gmi4).performClick();
        Dialog confirm = dialogWith(string(R.string.is_logout));
        clickText(confirm.getWindow().getDecorView(), "确定");
        // Runs what the confirm click posted to the looper before the results are checked.
        shadowOf(getMainLooper()).idle();

        assertTrue(main.isFinishing());
        assertNull(Session.getLibrarySession().getUserInfo());
        assertNull(Session.getInstance().getDeviceList());
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The new login screen is told to clear the user, which leaves its company and user fields
        // empty.
        assertTrue(intent.getBooleanExtra("is_clear_user_info", false));
        LoginActivity login = followStartedActivity(main);
        assertEquals("", ((UnilineInput) login.findViewById(R.id.ui_company_id)).getInputText().toString());
        assertEquals("", ((UnilineInput) login.findViewById(R.id.ui_username)).getInputText().toString());
    }

    @Test
    public void drawerShowsAccountCacheSizeAndClearsCache() throws Exception {
        MainActivity main = loginToMain();
        View drawer = main.findViewById(R.id.sq_vg_drawer_main);
        // A 3072-byte file in the cache makes 3 KB, which the drawer shows as "3K".
        File junk = new File(main.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3072]);
        }
        main.findViewById(R.id.cv_personal_center).performClick();
        // The drawer only settles while it is drawn, so frames are drawn after the click.
        drawFrames(main);
        // Exactly three texts are visible in the drawer: the user's name, the cache size and the
        // version.
        assertEquals(List.of("管理员", "3K", "v1.0.1"), texts(drawer));

        // gmi1 clears the cache; the size turns to "0M" once the clearing, which runs
        // asynchronously, is done.
        main.findViewById(R.id.gmi1).performClick();
        waitFor("the cache cleared", () -> texts(drawer).contains("0M"));
        assertTrue(!junk.exists());
    }

    @Test
    public void fieldMapShowsFieldsSelectsByListAndMarkerAndSwitchesType() throws Exception {
        MainActivity main = loginToMain();
        ContentMainFragment content = content(main);
        // The map fragment is added to the content later, so the test waits for it.
        waitFor("the map", () -> content.getChildFragmentManager().findFragmentById(R.id.vg_map_layout) != null);
        GaodeMapFragment map = (GaodeMapFragment) content.getChildFragmentManager().findFragmentById(R.id.vg_map_layout);
        AMap aMap = map.getMap();
        // Markers appear only once the fields have loaded.
        waitFor("the markers", () -> !aMap.getMapScreenMarkers().isEmpty());
        // The map opens in satellite mode with the first field selected.
        assertEquals(AMap.MAP_TYPE_SATELLITE, aMap.getMapType());
        assertEquals("一号地块", text(main, R.id.btn_field));
        int owned = 0;
        // Counts the backend devices whose IE_Owner equals "私有"; only that many devices are
        // expected in Session.
        for (JsonObject d : State.list(backend.getState().devices)) owned += "私有".equals(State.str(d, "IE_Owner")) ? 1 : 0;
        // Copied into an effectively final local so the lambda can use it.
        int devices = owned;
        waitFor("the devices", () -> Session.getInstance().getDeviceList() != null
                && Session.getInstance().getDeviceList().size() == devices);

        // the field popup lists the stand-in's fields; choosing one moves the camera there
        main.findViewById(R.id.btn_field).performClick();
        // The field button opens a popup window, taken as the latest one the application shows.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The list is bound over frames, so the clock must run while the test waits.
        waitClock("the field list", () -> texts(popup).equals(List.of("一号地块", "二号地块", "三号地块")));
        ((ViewGroup) popup).getChildAt(1).performClick();
        // Choosing the second field moves the camera to its latitude, 39.8463, checked to within
        // 1e-6.
        waitFor("the camera on field 2", () -> Math.abs(aMap.getCameraPosition().target.latitude - 39.8463) < 1e-6);
        assertEquals("二号地块", text(main, R.id.btn_field));
        assertEquals("二号地块", Session.getInstance().getCurrentFieldInfo().getName());
        // Moving to a field also zooms in to at least level 13.
        assertTrue(aMap.getCameraPosition().zoom >= 13);

        // zoomed in, each field has its own marker; tapping one selects its field
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.8318, 106.9225), 17));
        // At zoom 17 near the fields, exactly three markers are on screen, one for each field.
        waitFor("one marker per field", () -> aMap.getMapScreenMarkers().size() == 3);
        Marker third = null;
        // Picks the marker at the third field's longitude, 106.9225; if none matches, third stays
        // null.
        for (Marker m : aMap.getMapScreenMarkers()) if (Math.abs(m.getPosition().longitude - 106.9225) < 1e-6) third = m;
        // The listener the app registered is read from AMap's field by reflection and called with
        // the marker, as a tap would call it.
        Field listener = AMap.class.getDeclaredField("onMarkerClickListener");
        listener.setAccessible(true);
        ((AMap.OnMarkerClickListener) listener.get(aMap)).onMarkerClick(third);
        assertEquals("三号地块", text(main, R.id.btn_field));
        assertEquals("三号地块", Session.getInstance().getCurrentFieldInfo().getName());

        // rb_btn1 switches to the normal map and rb_btn2 back to satellite.
        main.findViewById(R.id.rb_btn1).performClick();
        waitFor("the normal map", () -> aMap.getMapType() == AMap.MAP_TYPE_NORMAL);
        main.findViewById(R.id.rb_btn2).performClick();
        waitFor("the satellite map", () -> aMap.getMapType() == AMap.MAP_TYPE_SATELLITE);
    }

    @Test
    public void warningCountersMatchStandInAndRefreshOnExpand() {
        MainActivity main = loginToMain();
        // types and ids are parallel: counter view i shows the count for type i.
        String[] types = {"CQ", "SQ", "MQ", "ZQ"};
        int[] ids = {R.id.tv_alarm_text, R.id.tv_control_text, R.id.tv_sensor_text, R.id.tv_online_text};
        // The counters cover the last 30 days; null is passed as the other bound.
        LocalDate from = LocalDate.now().minusDays(30);
        List<String> expected = new ArrayList<>();
        for (String type : types) {
            int n = 0;
            for (JsonObject w : State.list(backend.getState().warnRecords)) {
                // For example, a ZQ record dated 40 days ago adds nothing to any counter.
                n += type.equals(State.str(w, "WR_Type")) && State.inRange(State.str(w, "WR_Date"), from, null) ? 1 : 0;
            }
            expected.add(String.valueOf(n));
        }
        List<String> shown = new ArrayList<>();
        // shown is cleared on each poll, so it only holds the latest texts, which also make a
        // failure message useful.
        waitClock("the counters", () -> {
            shown.clear();
            for (int id : ids) shown.add(text(main, id));
            return shown.equals(expected);
        });

        JsonObject record = new JsonObject();
        record.addProperty("WR_ID", 99);
        record.addProperty("WR_Type", "MQ");
        // A new MQ record dated now falls inside the window.
        record.addProperty("WR_Date", State.now());
        backend.getState().warnRecords.add(record);
        // Expanding the sheet makes the counters load again.
        BottomSheetBehavior.from(main.findViewById(R.id.vg_bottom_sheet_group)).setState(BottomSheetBehavior.STATE_EXPANDED);
        // MQ is index 2, the sensor counter: an expected 4 must become 5.
        String more = String.valueOf(Integer.parseInt(expected.get(2)) + 1);
        waitClock("the refreshed counter", () -> more.equals(text(main, R.id.tv_sensor_text)));
    }

    @Test
    public void bottomSheetGridOpensEachSubsystemOncePerSecond() {
        MainActivity main = loginToMain();
        RecyclerView grid = grid(main.getWindow().getDecorView());
        Class<?>[] expected = {ChongQingActivity.class, ShangQingActivity.class, MiaoQingActivity.class, ZaiQingActivity.class};
        for (int i = 0; i < 4; i++) {
            // Waiting 1.1 s outlasts the one-second throttle, so each tap in the loop is accepted.
            sleep(1100);
            grid.getChildAt(i).performClick();
            if (i == 0) grid.getChildAt(1).performClick(); // a second tap within 1 s is dropped
            waitFor("subsystem " + i, () -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals(expected[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // After 200 ms nothing else has started, which shows the dropped tap did not start a
            // screen later.
            sleep(200);
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Opening a subsystem leaves the sheet collapsed.
        assertTrue(content(main).isBottomSheetStateCollapsed());
    }

    /** No view or caller starts the change-password dialog; its checks and the server's refusal, as far as the code goes. */
    @Test
    public void changePasswordChecksInputAndShowsServerRefusal() {
        MainActivity main = loginToMain();
        Fragment drawer = main.getSupportFragmentManager().findFragmentById(R.id.sq_vg_drawer_main);
        // Takes the drawer fragment's DrawerMainViewModel from the app's factory and calls it
        // directly.
        DrawerMainViewModel vm = ViewModelProviders.of(drawer, AppViewModelFactory.getInstance(main.getApplication()))
                .get(DrawerMainViewModel.class);
        vm.updatePassword(main);
        Dialog dialog = dialogWith(string(R.string.update_password));
        ((UnilineInput) dialog.findViewById(R.id.ui_pwd)).setInputText("654321");
        ((UnilineInput) dialog.findViewById(R.id.ui_new_password)).setInputText("abc123");
        ((UnilineInput) dialog.findViewById(R.id.ui_repassword)).setInputText("abc124");
        // The repeated password differs from the new one, so the dialog refuses before any call is
        // made.
        clickText(dialog.getWindow().getDecorView(), string(R.string.update));
        assertEquals(string(R.string.input_pwd_differ), ShadowToast.getTextOfLatestToast());
        ((UnilineInput) dialog.findViewById(R.id.ui_repassword)).setInputText("abc123");
        // With the passwords matching, the request goes out, and the old password 654321 is
        // refused by the server.
        clickText(dialog.getWindow().getDecorView(), string(R.string.update));
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's first user still has the password 123456, so the refusal changed nothing.
        assertEquals("123456", State.str(State.list(backend.getState().users).get(0), "password"));
    }
}
