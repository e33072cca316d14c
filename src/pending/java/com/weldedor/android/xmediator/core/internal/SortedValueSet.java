package com.weldedor.android.xmediator.core.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.CollectionsKt;

import unnamed.ArrayUtils2;
import unnamed.ReverseOrderHolder;

public final class SortedValueSet implements ValueCollection {
    public final String name;
    public final CopyOnWriteArraySet values;

    public SortedValueSet(String name) {
        this.name = name;
        // The set drops duplicates. Its toArray returns a snapshot, so sorting never sees changes
        // made at the same time.
        this.values = new CopyOnWriteArraySet();
    }

    public final List sortedValues() {
        // Every stored value must be Comparable. Otherwise toArray throws ArrayStoreException.
        Comparable[] sorted = (Comparable[]) this.values.toArray(new Comparable[0]);
        sorted.getClass();
        ReverseOrderHolder comp = ReverseOrderHolder.INSTANCE;
        comp.getClass();

        return CollectionsKt.s0(ArrayUtils2.sortedWith(comp, sorted));
    }
}
