/*
 * Orders PrioritizedItems.Item by priority, highest first, by comparing the second argument's
 * priority against the first's.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingIntComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        PrioritizedItems.Item first = (PrioritizedItems.Item)obj;
        return Integer.compare(((PrioritizedItems.Item)obj2).priority, first.priority);
    }
}
