/*
 * Checks ListUtil's multi-comparator sort, set-to-list conversion and null-tolerant access helpers
 * under Robolectric.
 */
package com.galrerel.android.base.lib.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListUtilTest {

    @Test
    public void comparatorsDecideInTurnAndTiesKeepOrder() {
        List<String> list = new ArrayList<>(Arrays.asList("b2", "a9", "b1", "a1", "a1x", "c"));
        Comparator<String> byFirst = (x, y) -> x.charAt(0) - y.charAt(0);
        Comparator<String> bySecond = (x, y) -> x.length() < 2 || y.length() < 2 ? 0 : x.charAt(1) - y.charAt(1);
        // The null comparator is skipped; byFirst groups the a words before the b words before c,
        // then bySecond orders inside each letter, giving a1, a9 and b1, b2; a1 and a1x tie on
        // both and keep their input order.
        ListUtil.sort(list, Arrays.asList(null, byFirst, bySecond));
        assertEquals(Arrays.asList("a1", "a1x", "a9", "b1", "b2", "c"), list);

        // a set comes back as a list in its own order, then sorted
        LinkedHashSet<String> set = new LinkedHashSet<>(Arrays.asList("z", "x", "z", "y"));
        // The duplicate z is dropped by the set and the rest keep insertion order.
        assertEquals(Arrays.asList("z", "x", "y"), ListUtil.toList(set));
        assertEquals(Arrays.asList("x", "y", "z"), ListUtil.sort(set, Arrays.asList(Comparator.<String>naturalOrder())));
    }

    @Test
    public void positionsOutsideTheListGiveNull() {
        List<String> list = Arrays.asList("a", "b");
        assertEquals("b", ListUtil.getDataByList(list, 1));
        // Index 2 is past the end of a two-element list, so the result is null, not an exception.
        assertNull(ListUtil.getDataByList(list, 2));
        assertNull(ListUtil.getDataByList(list, -1));
        assertNull(ListUtil.getDataByList(null, 0));
        // The cast picks the List overload for a null argument.
        assertTrue(ListUtil.isEmpty((List<?>) null));
        assertEquals(0, ListUtil.getSize((List<?>) null));
    }
}
