/*
 * Orders by ascending priority, then by name in natural String order, so (1,"b") precedes (2,"a")
 * and (2,"a") precedes (2,"b").
 */
package unnamed;

import java.util.Comparator;

public final class PrioritizedEntryComparator
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        PrioritizedEntry firstEntry = (PrioritizedEntry)first;
        PrioritizedEntry secondEntry = (PrioritizedEntry)second;
        int result = Integer.compare(firstEntry.priority, secondEntry.priority);
        if (result == 0) return firstEntry.name.compareTo(secondEntry.name);
        return result;
    }
}
