/*
 * Adds a camera whose IE_Unit has no channel part to the backend's device list, then opens 墒情. It
 * selects that camera on the second tab and follows the capture-setting screen that starts.
 * CaptureSettingJobTest.schedule hands back the schedule view model, opened with an empty serial.
 * The test checks the defaults the view model shows, then checks that saving shows the backend's
 * refusal as a toast and leaves the stored settings at one entry.
 */
package com.galrerel.foursituation.module.system.shang.camera.setting;

import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingTestSupport;
import com.galrerel.foursituation.module.system.shang.camera.TianYanFragment;
import com.galrerel.foursituation.module.system.shang.camera.setting.vm.CaptureSettingViewModel;
import com.galrerel.foursituation.module.system.shang.camera.vm.TianYanViewModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The capture schedule's JSONP replies, unwrapped for a camera whose IE_Unit has no "|channel". */
@RunWith(RobolectricTestRunner.class)
public class CaptureSettingRulesTest extends ShangQingTestSupport {

    @Test
    public void cameraWithoutChannelGetsEmptyScheduleAndSaveFailureMessage() {
        JsonObject camera = new JsonObject();
        camera.addProperty("IE_ID", "33");
        camera.addProperty("IE_Name", "无通道摄像头");
        camera.addProperty("IE_Type", "枪机摄像头");
        camera.addProperty("IE_Brand", "SQ_SQ");
        camera.addProperty("IE_Unit", "D10000009");
        camera.addProperty("IE_Owner", "私有");
        backend.getState().devices.add(camera);
        ShangQingActivity activity = openShangQing();
        TianYanViewModel cameras = vm(showTab(activity, 1, TianYanFragment.class), TianYanViewModel.class);
        // The count of two includes the camera added above, and onItemClick(1) selects the second
        // item, which the test takes to be that camera.
        waitFor("cameras", () -> cameras.items.size() == 2);
        cameras.onItemClick(1);
        cameras.captureSettingOnClickCommand.execute();
        waitFor("setting started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The empty string passed here is the same serial the assertions below expect this
        // camera's capture info to carry.
        CaptureSettingViewModel vm = CaptureSettingJobTest.schedule(followStartedActivity(activity), "");

        // the stand-in's default (off, no days, no hours) for serial "" and channel 0
        assertEquals(false, vm.enabled.get());
        assertEquals("", vm.time.get());
        assertEquals("", vm.getCurrentCaptureInfo().getSerial());
        assertEquals(0, vm.getCurrentCaptureInfo().getChannel());
        vm.submitOnClickCommand.execute();
        // ({"result":{"Code":500,"Msg":...}}) reaches the screen as the stand-in's message
        waitForToast("摄像头序列号为空");
        // After the refused save, the backend still holds exactly one capture setting.
        assertEquals(1, backend.getState().captureSettings.size());
    }
}
