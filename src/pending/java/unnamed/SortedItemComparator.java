/*
 * Orders items by the delegate comparator and breaks ties by comparing their SortedItem keys.
 */
package unnamed;

import java.util.Comparator;

public final class SortedItemComparator<T> implements Comparator {

    public final ByFieldComparator delegate;

    public SortedItemComparator(ByFieldComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        final int byValue = delegate.compare(t1, t2);
        // Keys are compared only on a tie, and both arguments must then be SortedItem or the cast
        // fails.
        if (byValue != 0) {
            return byValue;
        } else {
            return ComparisonUtils.compareValues(
                    ((SortedItem) t1).key,
                    ((SortedItem) t2).key
            );
        }
    }
}
