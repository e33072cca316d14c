/*
 * Orders ad formatters by their ad's price, highest first.
 */
package unnamed;

import java.util.Comparator;

public final class PriceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Negating Double.compare reverses the order: prices 2.5 and 1.0 compare as -1, so 2.5
        // sorts ahead; arguments of any other type throw ClassCastException.
        return -Double.compare(((AdSpaceFormatter) obj).ad.getPrice(), ((AdSpaceFormatter) obj2).ad.getPrice());
    }
}
