/*
 * Checks EnumHelper lookups on enums from two modules: by key, by remark text, and by text shown
 * through string resources with a Context, plus listing all constants as EnumItems. Robolectric
 * supplies the Context for the resource-based lookup.
 */
package com.galrerel.android.base.lib.enums;

import android.content.Context;

import com.galrerel.android.base.lib.R;
import com.galrerel.foursituation.lib.enums.TimeBucketEnum;
import com.galrerel.foursituation.lib.enums.WarnLevelEnum;
import com.galrerel.foursituation.lib.enums.WeatherAlarmTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class EnumHelperTest {

    @Test
    public void looksUpByKeyRemarkAndShownText() {
        // key "0" is midnight, the last constant; unknown and null keys find nothing
        assertSame(TimeBucketEnum.TWENTY_FOUR, EnumHelper.getEnumInfo(TimeBucketEnum.class, "0"));
        // "24" matches no key, so lookup gives null instead of treating it like "0".
        assertNull(EnumHelper.getEnumInfo(TimeBucketEnum.class, "24"));
        assertNull(EnumHelper.getEnumInfo(TimeBucketEnum.class, null));
        // getEnumItem returns the EnumItem, whose remark for key "10" is the text "10:00".
        assertEquals("10:00", EnumHelper.getEnumItem(TimeBucketEnum.class, "10").getItemRemark());

        assertSame(WarnLevelEnum.LEVEL_ORANGE, EnumHelper.getEnumInfoByRemark(WarnLevelEnum.class, "橙色预警"));
        assertNull(EnumHelper.getEnumInfoByRemark(WarnLevelEnum.class, "3"));

        Context context = RuntimeEnvironment.getApplication();
        // The text to match is read from the sex_woman resource, and the item found has key
        // "woman".
        EnumItem woman = EnumHelper.getEnumItem(EnumList.SexEnum.class, context, context.getString(R.string.sex_woman));
        assertEquals("woman", woman.getItemKey());
        // The key itself is not the shown text, so this lookup finds nothing.
        assertNull(EnumHelper.getEnumItem(EnumList.SexEnum.class, context, "woman"));
    }

    @Test
    public void listKeepsDeclarationOrder() {
        List<EnumItem> alarms = EnumHelper.getEnumList(WeatherAlarmTypeEnum.class);
        assertEquals(WeatherAlarmTypeEnum.values().length, alarms.size());
        assertEquals("暴雨", alarms.get(0).getItemKey());
        assertEquals("道路结冰", alarms.get(alarms.size() - 1).getItemKey());
        // A null class gives an empty list rather than null.
        assertEquals(0, EnumHelper.getEnumList(null).size());
    }
}
