/*
 * Keeps the items whose type is among the given types and returns them sorted with the field-based
 * comparator.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

public final class QueryFilter {
    @NonNull
    public static List<Item> filterByType(List<Item> items, Item.ItemType... type) {
        // With no types given, nothing matches and the result is empty. The input list is left
        // unchanged.
        List<Item> filteredItems = items.stream().filter(it -> ArrayUtils2.contains(type, it.type)).collect(Collectors.toList());
        return CollectionsKt.sortedWith(filteredItems, new SortedItemComparator(new ByFieldComparator<>()));
    }

}
