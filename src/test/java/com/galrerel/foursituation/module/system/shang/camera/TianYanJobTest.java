/*
 * Tests the 天眼 tab (index 1) of the 墒情 activity. Playing its single 墒情 camera ends in an
 * unreachable-device toast. The warning dialog publishes a manual warning into the backend's
 * warnRecords, and the analysis tab (index 3) then lists that warning first. openCameras shows the
 * tab and returns the view model only after the camera list has loaded.
 */
package com.galrerel.foursituation.module.system.shang.camera;

import android.app.Dialog;
import android.widget.EditText;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingTestSupport;
import com.galrerel.foursituation.module.system.shang.analyse.ShangQingAnalyseFragment;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseViewModel;
import com.galrerel.foursituation.module.system.shang.camera.vm.TianYanViewModel;
import com.google.gson.JsonObject;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static backend.State.integer;
import static backend.State.list;
import static backend.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The live camera tab on the EZVIZ stand-in; publishing a manual warning, which then shows in the history. */
@RunWith(RobolectricTestRunner.class)
public class TianYanJobTest extends ShangQingTestSupport {

    private TianYanViewModel openCameras(ShangQingActivity activity) {
        TianYanViewModel vm = vm(showTab(activity, 1, TianYanFragment.class), TianYanViewModel.class);
        waitFor("cameras", () -> vm.items.size() > 0);
        return vm;
    }

    @Test
    public void liveViewOfTheSubsystemCameraFailsAsUnreachable() {
        ShangQingActivity activity = openShangQing();
        TianYanViewModel vm = openCameras(activity);
        // only the 墒情 camera, played by the serial and channel of its IE_Unit "D10000001|1"
        assertEquals(1, vm.items.size());
        assertEquals("墒情摄像头", vm.items.get(0).name.get());
        // The toast names the serial and channel taken from IE_Unit.
        waitForToast("[-1]设备不可达: D10000001 通道1");
        // 2 is the play status the view model holds after this failure.
        assertEquals(2, vm.getPlayStatus());
        // isShown is true only if the button and all its parents are visible.
        assertTrue(activity.findViewById(R.id.btn_camera_center_play).isShown());
    }

    @Test
    public void publishesManualWarning() {
        ShangQingActivity activity = openShangQing();
        TianYanViewModel vm = openCameras(activity);
        // the prompts reuse one toast: the camera's failure must have come before, not over them
        waitForToast("[-1]设备不可达: D10000001 通道1");
        // The command opens the warning dialog, which latestDialog then returns.
        vm.warningOnClickCommand.execute();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_valid_time)).setText("12");
        ((EditText) dialog.findViewById(R.id.et_content)).setText("一号地块土壤偏干，请及时灌溉");
        // Enter with no type picked is refused with a prompt, and the dialog stays open for the
        // second try.
        clickEnter(dialog);
        waitForToast("请选择预警类型");

        ((NiceSpinner) dialog.findViewById(R.id.ns_nice_spinner)).setInitSelected("黄色预警");
        clickEnter(dialog);
        waitForToast("操作成功");
        assertFalse(dialog.isShowing());
        List<JsonObject> records = list(backend.getState().warnRecords);
        // The new record is appended at the end of warnRecords.
        JsonObject added = records.get(records.size() - 1);
        assertEquals("SQ", str(added, "WR_Type"));
        assertEquals("黄色预警", str(added, "WR_Level"));
        // The "12" typed as text is stored as the number 12; integer would give 0 if the field
        // were missing.
        assertEquals(12, integer(added, "WR_Life", 0));
        // WR_Way and WR_Man are filled in by the code, since the dialog has no fields for them.
        assertEquals("手动", str(added, "WR_Way"));
        assertEquals("管理员", str(added, "WR_Man"));

        ShangQingAnalyseViewModel history = vm(showTab(activity, 3, ShangQingAnalyseFragment.class), ShangQingAnalyseViewModel.class);
        // Two rows appear, the seeded 墒情 warning and the new one, with the new one first.
        waitFor("history", () -> history.items.size() == 2);
        assertEquals("一号地块土壤偏干，请及时灌溉", history.items.get(0).content.get());
        assertEquals("黄色预警", history.items.get(0).title.get());
    }
}
