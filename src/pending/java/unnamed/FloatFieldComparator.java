/*
 * Orders ad units by weight, highest first; because Float.compare is negated, NaN weights sort
 * before all others.
 */
package unnamed;

import java.util.Comparator;

public final class FloatFieldComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        AdUnit2 unit1 = (AdUnit2) o1;
        AdUnit2 unit2 = (AdUnit2) o2;
        // Reverse order (descending).
        return -Float.compare(unit1.weight, unit2.weight);
    }
}
