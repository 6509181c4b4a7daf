package com.galrerel.android.base.lib.utils;

import java.util.Arrays;

/**
 * java.util.Objects 的替代(API 19 以下可用)
 */
public class Objects {

    /**
     * Null-safe: two nulls are equal and a single null is not.
     */
    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        // Gives the same result as Arrays.hashCode on the arguments, so calling it with no
        // arguments gives 1.
        return Arrays.hashCode(values);
    }
}
