/*
 * Provides two orderings, chosen by kind. Kind 0 ranks SortingUtils.RankedItem values with a Guava
 * ComparisonChain. Any other kind orders ScaleModel.ScaleItem values by ascending scale using
 * Float.compare.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Comparator;

public final class PriorityComparator2 implements Comparator {
    public final int kind;

    public PriorityComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.kind) {
            case 0:
                SortingUtils.RankedItem first = (SortingUtils.RankedItem)lhs;
                SortingUtils.RankedItem second = (SortingUtils.RankedItem)rhs;
                // Fields are tried in order, and the first that differs decides the result.
                // False-first flags put items without the flag ahead. Priority and tier use
                // reversed natural order, so higher values sort first: priorities 5 and 3 put the
                // item with 5 ahead.
                ComparisonChain comparisonChain = ComparisonChain.start()
                        .compareFalseFirst(first.hasBid, second.hasBid)
                        .compare(first.priority, second.priority, Ordering.natural().reverse())
                        .compare(first.price, second.price)
                        .compare(first.weight, second.weight)
                        .compareFalseFirst(first.isTest, second.isTest)
                        .compare(first.order, second.order)
                        .compareFalseFirst(first.isPreferred, second.isPreferred)
                        .compareFalseFirst(first.isFallback, second.isFallback)
                        .compareFalseFirst(first.isLocked, second.isLocked)
                        .compare(first.tier, second.tier, Ordering.natural().reverse());
                // The cached and rewarded flags come after all the earlier keys, so they only
                // matter when every earlier field ties.
                ComparisonChain cached = comparisonChain.compareFalseFirst(first.isCached, second.isCached);
                ComparisonChain rewarded = cached.compareFalseFirst(first.isRewarded, second.isRewarded);
                // Expiry is compared only when the left-hand item is both cached and rewarded;
                // otherwise the chain ends with the rewarded flag.
                if (first.isCached && first.isRewarded) {
                    rewarded = rewarded.compare(first.expiry, second.expiry);
                }

                return rewarded.result();
            default:
                ScaleModel.ScaleItem leftScale = (ScaleModel.ScaleItem)lhs;
                ScaleModel.ScaleItem rightScale = (ScaleModel.ScaleItem)rhs;
                return Float.compare(leftScale.scale, rightScale.scale);
        }
    }
}
