package com.weldedor.android.xmediator.core.internal;

import java.util.Comparator;

import unnamed.ComparisonUtils;

/**
 * Orders PlacementKey values by ascending priority. Other element types fail the cast.
 */
public final class ResultComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonUtils.compareValues(((PlacementKey) obj).priority, ((PlacementKey) obj2).priority);
    }
}
