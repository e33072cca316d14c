/*
 * Orders PlacementKey objects by ascending getPriority(); compareValues puts a null priority
 * before any non-null one.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ResultComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((PlacementKey) obj).getPriority(), ((PlacementKey) obj2).getPriority());
    }
}
