/*
 * An immutable pair of two values of any types, fixed at construction. Either value may be null.
 */
package com.galrerel.android.base.data.tuple;

/**
 * 二元组
 */
public class TupleTwo<K, V> {

    private final K key;
    private final V value;

    public TupleTwo(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
