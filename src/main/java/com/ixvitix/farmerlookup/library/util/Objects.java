/*
 * Null-tolerant equality: two nulls are equal, and a null never equals a non-null.
 */
package com.ixvitix.farmerlookup.library.util;

/**
 * 对象工具类
 *
 */
public class Objects {

    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }
}
