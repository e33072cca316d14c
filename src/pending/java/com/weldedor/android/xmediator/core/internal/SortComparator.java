/*
 * Adapts AdPlacementProvider.compareByEcpm into a two-argument function over ranked instances,
 * bound to one provider and item list.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SortComparator implements Function2 {
    public final AdPlacementProvider sorter;
    public final List items;

    public SortComparator(AdPlacementProvider adPlacementProvider, ArrayList list) {
        this.sorter = adPlacementProvider;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RankedInstance item1 = (RankedInstance)obj;
        RankedInstance item2 = (RankedInstance)obj2;
        // Both arguments must be RankedInstance, or the casts throw ClassCastException. The
        // comparison result comes entirely from compareByEcpm.
        return AdPlacementProvider.compareByEcpm(this.sorter, this.items, item1, item2);
    }
}
