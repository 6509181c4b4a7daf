/*
 * Checks that SortListUtil, given a getter name, orders numeric strings by value and other strings
 * alphabetically, and reverses when asked.
 */
package com.galrerel.android.base.lib.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SortListUtilTest {

    /**
     * Item and getValue are public so SortListUtil, which gets the getter only by name, can call
     * it from another class.
     */
    public static class Item {
        private final String value;

        Item(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private static List<String> values(List<Item> items) {
        List<String> out = new ArrayList<>();
        for (Item item : items) {
            out.add(item.getValue());
        }
        return out;
    }

    @Test
    public void numbersSortByValueAndTextByOrder() {
        List<Item> numbers = new ArrayList<>(Arrays.asList(new Item("9"), new Item("10"), new Item("2")));
        // By value, "9", "10", "2" becomes 2, 9, 10; alphabetical order would have put "10" first.
        new SortListUtil<Item>().sort(numbers, "getValue");
        assertEquals(Arrays.asList("2", "9", "10"), values(numbers));
        // The extra true flips the order to descending.
        new SortListUtil<Item>().sort(numbers, "getValue", true);
        assertEquals(Arrays.asList("10", "9", "2"), values(numbers));

        List<Item> text = new ArrayList<>(Arrays.asList(new Item("b"), new Item("c"), new Item("a")));
        new SortListUtil<Item>().sort(text, "getValue");
        assertEquals(Arrays.asList("a", "b", "c"), values(text));
    }
}
