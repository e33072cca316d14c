/*
 * Orders Item objects by their key field through ComparisonUtils.compare; any other type fails the
 * cast.
 */
package unnamed;

import java.util.Comparator;

public final class ByFieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonUtils.compare(((Item) obj).key, ((Item) obj2).key);
    }
}
