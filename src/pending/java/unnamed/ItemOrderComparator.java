/*
 * Orders OrderedItems entries ascending by their item's order; Integer.compare cannot overflow,
 * unlike subtraction, and equal orders compare as 0.
 */
package unnamed;

import java.util.Comparator;

public final class ItemOrderComparator
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        OrderedItems.Entry firstEntry = (OrderedItems.Entry)first;
        OrderedItems.Entry secondEntry = (OrderedItems.Entry)second;
        return Integer.compare(firstEntry.item.order, secondEntry.item.order);
    }
}
