/*
 * Orders SortingUtils.RankedItem values by sortKey and then by rank, using SortingUtils.ordering.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Comparator;

public final class RankComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        SortingUtils.RankedItem rankedItem = (SortingUtils.RankedItem) obj;
        SortingUtils.RankedItem rankedItem2 = (SortingUtils.RankedItem) obj2;
        // The direction is taken from the first argument only. The ordering is reversed unless
        // that item has both ascendingFirst and ascending set, so swapping the arguments can
        // change which ordering applies.
        Ordering ordering =
                (!rankedItem.ascendingFirst || !rankedItem.ascending) ? SortingUtils.ordering.reverse() : SortingUtils.ordering;
        int i = rankedItem.rank;
        // A null item on the first argument throws here, even though item takes no part in the
        // comparison.
        rankedItem.item.getClass();
        int iCompare = ComparisonChain.start()
                .compare(rankedItem.sortKey, rankedItem2.sortKey, ordering)
                .compare(i, rankedItem2.rank, ordering)
                .result();
        return iCompare;
    }
}
