/*
 * Opens the ShangQing screen, switches to the analysis tab and checks that the depth and PH gauges
 * take their values from the device data. It then goes back to the data tab, taps the chart
 * command of one sensor row and follows the activity that starts. On that chart screen it checks
 * the history series held by the chart fragment's view model and the line chart drawn from it.
 * Each step waits for its asynchronous result before asserting, so the steps must run in this
 * order.
 */
package com.galrerel.foursituation.module.system.shang.data.chart;

import android.support.v4.app.Fragment;

import com.galrerel.foursituation.lib.model.bean.ChartItemBean;
import com.galrerel.foursituation.lib.widget.ShangQingGraphicView;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingTestSupport;
import com.galrerel.foursituation.module.system.shang.analyse.ShangQingAnalyseFragment;
import com.galrerel.foursituation.module.system.shang.data.ShangQingDataFragment;
import com.galrerel.foursituation.module.system.shang.data.chart.vm.ChartDataViewModel;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataItemViewModel;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PH and soil-depth dashboard filled from the device list, and a sensor's history chart from its row. */
@RunWith(RobolectricTestRunner.class)
public class ShangQingChartJobTest extends ShangQingTestSupport {

    @Test
    public void dashboardsAndSensorHistory() {
        ShangQingActivity activity = openShangQing();
        // the dashboard takes the device lists the data page posts after it is first shown
        showTab(activity, 3, ShangQingAnalyseFragment.class);
        ShangQingGraphicView depth20 = activity.findViewById(R.id.sqgv_20cm);
        ShangQingGraphicView ph = activity.findViewById(R.id.sqgv_ph_value);
        // Polls until the 20 cm title holds the loaded value, because asserting at once would race
        // the load. The later gauge checks are not waited for, because they come from the same
        // posted lists.
        waitFor("dashboard", () -> "27.4".equals(depth20.getTitleValue()));
        assertEquals("18.6", depth20.getSubtitleValue());
        assertEquals("34.5", ((ShangQingGraphicView) activity.findViewById(R.id.sqgv_80cm)).getTitleValue());
        assertEquals("土壤PH值", ph.getTitleValue());
        assertEquals("6.8", ph.getSubtitleValue());

        // Switching back to tab 0 shows the data fragment again, and vm reads the view model bound
        // to that fragment.
        ShangQingDataViewModel data = vm(showTab(activity, 0, ShangQingDataFragment.class), ShangQingDataViewModel.class);
        // Index 2 assumes the seeded row order; the name check on the next line fails first if
        // that order changes.
        ShangQingDataItemViewModel air = (ShangQingDataItemViewModel) data.items.get(2);
        assertEquals("空气温度", air.name.get());
        air.onChartClickCommand.execute();
        // The click starts the chart activity asynchronously, so the test waits until an intent is
        // recorded before handing it to followStartedActivity.
        waitFor("chart started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        ShangQingChartActivity chart = followStartedActivity(activity);
        // The history belongs to the fragment hosted in vg_chart_data, not to the activity, so its
        // view model is read from there.
        Fragment page = chart.getSupportFragmentManager().findFragmentById(R.id.vg_chart_data);
        ChartDataViewModel vm = vm(page, ChartDataViewModel.class);
        // The list stays null until the history reply arrives; an empty list would pass this wait
        // and then fail on get(0).
        waitFor("history", () -> vm.getChartDataList() != null);
        ChartItemBean series = vm.getChartDataList().get(0);
        assertEquals(1, vm.getChartDataList().size());
        assertEquals("空气温度", series.getName());
        // a reading every two hours over the last seven days up to now
        assertTrue(series.getList().size() > 72);
        LineChartView view = chart.findViewById(R.id.lcv_line_chart_view);
        // The chart must plot every reading of the only series, one point per list entry, so the
        // first line's value count equals the list size.
        assertEquals(series.getList().size(), view.getLineChartData().getLines().get(0).getValues().size());
        // texts gathers the text of every view under the decor view, so the series name may appear
        // anywhere on the chart screen.
        assertTrue(texts(chart.getWindow().getDecorView()).contains("空气温度"));
    }
}
