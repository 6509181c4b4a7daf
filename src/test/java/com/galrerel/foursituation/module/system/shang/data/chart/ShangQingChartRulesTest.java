/*
 * Opens the 墒情 data tab and finds the device row named 公共气象站 among the loaded rows. It starts that
 * device's chart screen and reads the view model of the page placed in vg_chart_data. It checks
 * that the history arrives as an empty list with isHasData false, not as a list that never
 * arrives.
 */
package com.galrerel.foursituation.module.system.shang.data.chart;

import android.support.v4.app.Fragment;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingTestSupport;
import com.galrerel.foursituation.module.system.shang.data.ShangQingDataFragment;
import com.galrerel.foursituation.module.system.shang.data.chart.vm.ChartDataViewModel;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The {total, rows} chart reply rewritten to a result: a sensor with no readings gives an empty, not a failed, chart. */
@RunWith(RobolectricTestRunner.class)
public class ShangQingChartRulesTest extends ShangQingTestSupport {

    @Test
    public void sensorWithoutReadingsShowsNoData() {
        ShangQingActivity activity = openShangQing();
        ShangQingDataViewModel data = vm(showTab(activity, 0, ShangQingDataFragment.class), ShangQingDataViewModel.class);
        waitFor("rows", () -> data.items.size() > 0);
        // The loop keeps the last device whose name matches, so if no row matches, station stays
        // null and startChartActivity is called with null.
        DeviceBean station = null;
        for (DeviceBean d : data.getDataList()) {
            station = "公共气象站".equals(d.getDeviceName()) ? d : station;
        }
        data.startChartActivity(station);
        waitFor("chart started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        ShangQingChartActivity chart = followStartedActivity(activity);
        Fragment page = chart.getSupportFragmentManager().findFragmentById(R.id.vg_chart_data);
        ChartDataViewModel vm = vm(page, ChartDataViewModel.class);
        // Waiting for a non-null list tells a delivered empty history apart from one that is still
        // loading.
        waitFor("history", () -> vm.getChartDataList() != null);
        assertTrue(vm.getChartDataList().isEmpty());
        assertFalse(vm.isHasData.get());
    }
}
