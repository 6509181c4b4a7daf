/*
 * Tests the 墒情数据 tab (index 0): the rows for the current field, and the range dialog that saves a
 * sensor's limits to its backend device record. It also switches fields from the title through the
 * activity-scoped ShangQingViewModel, which reloads the items of the same data view model.
 */
package com.galrerel.foursituation.module.system.shang.data;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.widget.EditText;
import android.widget.TextView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingTestSupport;
import com.galrerel.foursituation.module.system.shang.data.vm.HumidityItemViewModel;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataItemViewModel;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel;
import com.galrerel.foursituation.module.system.shang.vm.ShangQingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static backend.State.find;
import static backend.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sensor data of the current field, its warning range, and another field picked from the title. */
@RunWith(RobolectricTestRunner.class)
public class ShangQingDataJobTest extends ShangQingTestSupport {

    @Test
    public void showsFieldSensorsAndSavesRange() {
        ShangQingActivity activity = openShangQing();
        ShangQingDataViewModel vm = vm(showTab(activity, 0, ShangQingDataFragment.class), ShangQingDataViewModel.class);
        waitFor("rows", () -> vm.items.size() > 0);
        // 一号地块: seven weather-station sensors, then one row for soil temperature and one for soil humidity
        assertEquals(9, vm.items.size());
        ShangQingDataItemViewModel wind = (ShangQingDataItemViewModel) vm.items.get(0);
        assertEquals("风速", wind.name.get());
        assertEquals("3.2", wind.value.get());
        // The last row is a HumidityItemViewModel, a different item type, so only the first row is
        // cast to ShangQingDataItemViewModel.
        assertTrue(vm.items.get(8) instanceof HumidityItemViewModel);
        // The field name appears in brackets in the title once the rows have been drawn.
        waitFor("the field in the title", () -> texts(activity.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("(一号地块)", "风速", "3.2", "m/s")));

        wind.onSettingClickCommand.execute();
        Dialog dialog = latestDialog();
        assertEquals("风速", ((TextView) dialog.findViewById(R.id.tv_device_name)).getText().toString());
        // The dialog opens filled with the sensor's current upper limit, 17.
        assertEquals("17", ((EditText) dialog.findViewById(R.id.et_max_value)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_min_vlaue)).setText("1");
        ((EditText) dialog.findViewById(R.id.et_max_value)).setText("20");
        clickEnter(dialog);
        waitForToast("设置成功");
        assertFalse(dialog.isShowing());
        // The range is saved as "min~max" on the device record whose IE_ID is "20", the one behind
        // the wind row.
        assertEquals("1~20", str(find(backend.getState().devices, "IE_ID", "20"), "IE_Range"));

        // another field from the title: only its public weather station
        ViewModelProviders.of(activity).get(ShangQingViewModel.class).titleOnClickCommand.execute();
        pick(latestDialog(), "三号地块");
        // The same data view model reloads, and 三号地块 has a single row.
        waitFor("三号地块", () -> vm.items.size() == 1);
        assertEquals("公共气象站", ((ShangQingDataItemViewModel) vm.items.get(0)).name.get());
        waitFor("三号地块 in the title", () -> texts(activity.getWindow().getDecorView()).contains("(三号地块)"));
    }
}
