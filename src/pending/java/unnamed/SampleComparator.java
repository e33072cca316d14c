/*
 * Comparator that casts both arguments to one type and leaves the ordering to a static helper.
 */
package unnamed;

import java.util.Comparator;

public final class SampleComparator implements Comparator {
    public SampleComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return com.applovin.impl.i8.b((com.applovin.impl.j8) obj, (com.applovin.impl.j8) obj2);
    }
}
