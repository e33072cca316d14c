/*
 * Comparator that orders SortableEntry objects by their sortKey fields, passing both keys to
 * s01.b; other argument types fail the cast.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Comparator;

import unnamed.s01;

public final class SortableEntryComparator implements Comparator {
    @Override
    public final int compare(Object p1, Object p2) {
        SortableEntry first = (SortableEntry) p1;
        SortableEntry second = (SortableEntry) p2;
        return s01.b(first.sortKey, second.sortKey);
    }
}
