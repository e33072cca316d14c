/*
 * Orders SortableEntry items by ascending sortKey: keys 2 and 5 compare as -3, which puts 2 first.
 * Shared as INSTANCE.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public static final SortKeyComparator INSTANCE = new SortKeyComparator();

    @Override
    public final int compare(Object first, Object second) {
        int firstKey = ((SortableEntry)first).sortKey;
        int secondKey = ((SortableEntry)second).sortKey;
        return firstKey - secondKey;
    }
}
