/*
 * Orders items by their integer field j from largest to smallest.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        io.bidmachine.media3.common.a_2 firstItem = (io.bidmachine.media3.common.a_2) first;
        // Example: first with j=3 and second with j=7 gives 7 - 3 = 4, a positive result, so the
        // item with 7 sorts first.
        return ((io.bidmachine.media3.common.a_2) second).j - firstItem.j;
    }
}
