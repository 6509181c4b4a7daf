package com.galrerel.foursituation.module.system.shang.analyse;

import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingTestSupport;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J20 for 墒情: the warning history of the last seven days, 墒情 records only. */
@RunWith(RobolectricTestRunner.class)
public class ShangQingAnalyseJobTest extends ShangQingTestSupport {

    @Test
    public void showsWarningHistory() {
        ShangQingActivity activity = openShangQing();
        ShangQingAnalyseViewModel vm = vm(showTab(activity, 3, ShangQingAnalyseFragment.class), ShangQingAnalyseViewModel.class);
        waitFor("history", () -> vm.items.size() > 0);
        assertEquals(1, vm.items.size());
        ShangQingAnalyseItemViewModel item = vm.items.get(0);
        assertEquals("橙色预警", item.title.get());
        assertEquals("一号地块20cm土壤湿度低于下限", item.content.get());
        assertTrue(item.validTime.get(), item.validTime.get().contains("72"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("一号地块20cm土壤湿度低于下限"));
    }
}
