/*
 * Walks the capture-schedule screen, starting from the 天眼 tab. The command starts
 * CaptureSettingActivity, followStartedActivity builds it, and schedule waits until the view model
 * has loaded the week text. The test flips the switch and, in each multi-choice dialog, unpicks
 * one chosen item and picks one new item. It then saves and checks both the backend record and a
 * fresh activity built from the same Intent.
 */
package com.galrerel.foursituation.module.system.shang.camera.setting;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;

import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingTestSupport;
import com.galrerel.foursituation.module.system.shang.camera.TianYanFragment;
import com.galrerel.foursituation.module.system.shang.camera.setting.vm.CaptureSettingViewModel;
import com.galrerel.foursituation.module.system.shang.camera.vm.TianYanViewModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static backend.State.find;
import static backend.State.integer;
import static backend.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The capture schedule of the 墒情 camera is read, edited (on/off, weekdays, hours), saved, and shows again. */
@RunWith(RobolectricTestRunner.class)
public class CaptureSettingJobTest extends ShangQingTestSupport {

    /**
     * Gets the activity-scoped view model, the same instance the screen binds to, and returns once
     * week equals the expected text, which shows the load has finished.
     */
    static CaptureSettingViewModel schedule(CaptureSettingActivity screen, String week) {
        CaptureSettingViewModel vm = ViewModelProviders.of(screen).get(CaptureSettingViewModel.class);
        waitFor("schedule " + week, () -> week.equals(vm.week.get()));
        return vm;
    }

    @Test
    public void editsAndSavesSchedule() {
        ShangQingActivity activity = openShangQing();
        TianYanViewModel cameras = vm(showTab(activity, 1, TianYanFragment.class), TianYanViewModel.class);
        waitFor("cameras", () -> cameras.items.size() > 0);
        cameras.captureSettingOnClickCommand.execute();
        // The start request is only queued, so the test waits for it before building the activity.
        waitFor("setting started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        CaptureSettingActivity screen = followStartedActivity(activity);
        CaptureSettingViewModel vm = schedule(screen, "周一,周二,周三,周四,周五");
        assertEquals(true, vm.enabled.get());
        assertEquals("08:00,10:00,12:00,14:00,16:00", vm.time.get());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("墒情摄像头"));

        // One press turns enabled from true to false, which is saved as CS_Enable 0.
        vm.switchOnClickCommand.execute();
        vm.weekOnClickCommand.execute();
        Dialog week = latestDialog();
        // Picking a chosen day removes it and picking a new one adds it at the end, which is why
        // 周日 comes after 周五.
        pick(week, "周一");
        pick(week, "周日");
        clickEnter(week);
        vm.timeOnClickCommand.execute();
        Dialog time = latestDialog();
        pick(time, "08:00");
        pick(time, "00:00");
        clickEnter(time);
        assertEquals("周二,周三,周四,周五,周日", vm.week.get());
        assertEquals("10:00,12:00,14:00,16:00,00:00", vm.time.get());
        vm.submitOnClickCommand.execute();
        waitForToast("操作成功");

        JsonObject saved = find(backend.getState().captureSettings, "CS_CamKey", "D10000001");
        assertEquals(0, integer(saved, "CS_Enable", -1));
        // Weekdays are saved as numbers, with 周一 as 1 and 周日 as 0, so "周二,周三,周四,周五,周日" becomes
        // "2,3,4,5,0". Hours keep only the hour, so "00:00" becomes 0.
        assertEquals("2,3,4,5,0", str(saved, "CS_Week"));
        assertEquals("10,12,14,16,0", str(saved, "CS_Hour"));

        // A second activity from the same Intent reloads the schedule, showing that the saved
        // values read back unchanged.
        CaptureSettingActivity again = Robolectric.buildActivity(CaptureSettingActivity.class, screen.getIntent()).setup().get();
        CaptureSettingViewModel reread = schedule(again, "周二,周三,周四,周五,周日");
        assertEquals(false, reread.enabled.get());
        assertEquals("10:00,12:00,14:00,16:00,00:00", reread.time.get());
    }
}
