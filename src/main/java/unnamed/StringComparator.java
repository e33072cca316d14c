/*
 * Orders two objects by natural String order; a non-String argument makes the cast throw
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    @Override
    public final int compare(Object key1, Object key2) {
        return ((String) key1).compareTo((String) key2);
    }
}
