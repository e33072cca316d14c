package unnamed;

import com.google.common.collect.ComparisonChain;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Comparator whose behavior is chosen by mode. Mode 0 orders lists of SortingUtils.RankedItem, and
 * any other mode compares two File objects through a library helper.
 */
public final class MultiComparator implements Comparator {
    public final int mode;

    public MultiComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Lists are ordered first by their highest item under PriorityComparator2(0), then
                // by size, then by their highest item under RankComparator. ComparisonChain stops
                // at the first nonzero step. An empty list makes Collections.max throw
                // NoSuchElementException.
                return ComparisonChain.start()
                        .compare((SortingUtils.RankedItem) Collections.max(list, new PriorityComparator2(0)),
                                (SortingUtils.RankedItem) Collections.max(list2, new PriorityComparator2(0)),
                                new PriorityComparator2(0))
                        .compare(list.size(), list2.size())
                        .compare((SortingUtils.RankedItem) Collections.max(list, new RankComparator()),
                                (SortingUtils.RankedItem) Collections.max(list2, new RankComparator()), new RankComparator())
                        .result();
            default:
                // Every mode other than 0 casts both arguments to File.
                return com.chartboost.sdk.impl.a7.a((File) obj, (File) obj2);
        }
    }
}
