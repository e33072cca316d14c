/*
 * Keeps a named set of distinct comparable values in a CopyOnWriteArraySet and returns them sorted
 * greatest first on demand.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A named set of comparable values, read in reverse natural order (the greatest first).
 */
public final class SortedValueSet<T extends Comparable<? super T>> {
    public final String name;
    public final CopyOnWriteArraySet<T> values;

    public SortedValueSet(String name) {
        this.name = name;
        this.values = new CopyOnWriteArraySet<>();
    }

    /**
     * Returns false when an equal value is already present, so duplicates are dropped.
     */
    public final boolean add(T value) {
        return this.values.add(value);
    }

    @SuppressWarnings("unchecked")
    public final List<T> sortedValues() {
        // Each call sorts a fresh array snapshot, so later adds do not change a list already
        // returned.
        T[] sorted = (T[]) this.values.toArray(new Comparable[0]);
        Arrays.sort(sorted, Collections.reverseOrder());
        return Arrays.asList(sorted);
    }
}
