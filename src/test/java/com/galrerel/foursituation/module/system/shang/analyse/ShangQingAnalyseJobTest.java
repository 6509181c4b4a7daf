/*
 * Drives the 预警分析 tab of the 墒情 activity after first showing the 墒情数据 tab. It checks the soil
 * gauges, the warning history and, after 下一页, the weather-station dashboard in the page's
 * ViewPager. showTab from ShangQingTestSupport shows tabs by index, and every wait polls state
 * that loads asynchronously. The station gauges use the list that the data tab posted, so showing
 * tab 0 first is part of the setup.
 */
package com.galrerel.foursituation.module.system.shang.analyse;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galrerel.foursituation.lib.widget.ShangQingGraphicView;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingTestSupport;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.WeatherStationGraphicFragment;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseViewModel;
import com.galrerel.foursituation.module.system.shang.data.ShangQingDataFragment;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 墒情: the warning history of the last seven days, 墒情 records only, under the dashboards. */
@RunWith(RobolectricTestRunner.class)
public class ShangQingAnalyseJobTest extends ShangQingTestSupport {

    @Test
    public void showsWarningHistory() {
        ShangQingActivity activity = openShangQing();
        // as a user does: 墒情数据 shows its rows first, then 预警分析 is opened
        ShangQingDataViewModel data = vm(showTab(activity, 0, ShangQingDataFragment.class), ShangQingDataViewModel.class);
        // The rows must be loaded before tab 3 opens, because the dashboards read values that were
        // already posted.
        waitFor("rows", () -> data.items.size() > 0);
        ShangQingAnalyseFragment page = showTab(activity, 3, ShangQingAnalyseFragment.class);
        ShangQingGraphicView depth20 = page.getView().findViewById(R.id.sqgv_20cm);
        // The 20cm gauge's title reaching 27.4 marks that the soil values have arrived.
        waitFor("the soil values", () -> "27.4".equals(depth20.getTitleValue()));
        ShangQingAnalyseViewModel vm = vm(page, ShangQingAnalyseViewModel.class);
        waitFor("history", () -> vm.items.size() > 0);
        // Exactly one row is shown: the seeded data holds a single 墒情 warning within the seven
        // days.
        assertEquals(1, vm.items.size());
        ShangQingAnalyseItemViewModel item = vm.items.get(0);
        assertEquals("橙色预警", item.title.get());
        assertEquals("一号地块20cm土壤湿度低于下限", item.content.get());
        // Only the 72 hours of life are checked inside the valid-time text, and the whole text is
        // the failure message.
        assertTrue(item.validTime.get(), item.validTime.get().contains("72"));
        // The content must also reach the activity's view tree, not just the view model.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("一号地块20cm土壤湿度低于下限"));
        // the page enables neither date nor device, so its bar is gone
        assertEquals(View.GONE, page.getView().findViewById(R.id.vg_title).getVisibility());

        // 下一页 turns to the weather-station dashboard; its gauges show the stations' values of the list already posted
        ((View) findView(page.getView(), TextView.class, "下一页").getParent()).performClick();
        // The station fragment is looked up by type among the page's child fragments, not by
        // position.
        View station = fragment(page.getChildFragmentManager().getFragments(), WeatherStationGraphicFragment.class).getView();
        ViewPager pager = page.getView().findViewById(R.id.vp_view_pager);
        // Item 1 of the pager is its second page, the station dashboard.
        waitFor("the station page", () -> pager.getCurrentItem() == 1);
        waitFor("the station values", () -> texts(station).containsAll(List.of("风速", "3.2", "m/s", "公共气象站", "21.5")));
    }

    /**
     * Returns the first fragment of the given type, cast to it. If none matches, the test fails
     * and the message lists every fragment present.
     */
    private static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }
}
