/*
 * Sorts a list in place by the value a named public no-argument getter returns for each element,
 * ascending by default or descending when sortType is true. Each comparison looks up and invokes
 * the getter on both elements, compares numerically when both values parse as long, and otherwise
 * compares their toString forms.
 */
package com.galrerel.android.base.lib.utils;

import android.support.annotation.Keep;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能描述：对Bean中的某一字段进行降序、升序排序
 */
@Keep
public class SortListUtil<T> {

    /**
     * 功能描述:根据指定的方法进行排序(默认升序排序)
     *
     * @param list   要进行排序的List
     * @param method 排序的方法
     */
    public void sort(List<T> list, final String method) {
        sort(list, method, false);
    }

    /**
     * 功能描述:根据指定的方法进行排序(true为降序排序，false为升序排序)
     *
     * @param list     要进行排序的List
     * @param method   排序的方法
     * @param sortType 是否降序排序(true为降序排序，false为升序排序)
     */
    public void sort(List<T> list, final String method, final boolean sortType) {
        // A null list or method name leaves the list untouched.
        if (list != null && method != null) {
            Collections.sort(list, new Comparator<T>() {
                @Override
                public int compare(T a, T b) {
                    int ret = 0;
                    try {
                        // getMethod finds only public methods, inherited ones included, and the
                        // lookup is repeated for every comparison.
                        Method m1 = a.getClass().getMethod(method, (Class[]) null);
                        Method m2 = b.getClass().getMethod(method, (Class[]) null);
                        Object va = m1.invoke(a);
                        Object vb = m2.invoke(b);
                        String sa = va.toString();
                        String sb = vb.toString();
                        try {
                            // Both strings must parse; if either fails, both values are compared
                            // as text instead.
                            long sal = Long.parseLong(sa);
                            long sbl = Long.parseLong(sb);
                            if (sal != sbl) {
                                if (sortType) {
                                    // Descending: a=3, b=5 gives 1, so 5 sorts before 3; ascending
                                    // gives -1 and 3 comes first.
                                    ret = (sal - sbl <= 0 ? 1 : -1);
                                } else {
                                    ret = (sal - sbl > 0 ? 1 : -1);
                                }
                            }
                        } catch (Exception e) {
                            // Text order is lexical, so "b10" sorts before "b9" in ascending
                            // order.
                            ret = sortType ? sb.compareTo(sa) : sa.compareTo(sb);
                        }
                    } catch (Exception e) {
                        // A failed lookup or invoke, or a null element or value, leaves ret at 0,
                        // so that pair counts as equal.
                        e.printStackTrace();
                    }
                    return ret;
                }
            });
        }
    }
}
