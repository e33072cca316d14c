package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders lists of items by comparing the largest item of each list.
 */
public final class MaxElementComparator implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    List list1 = (List) o1;
    List list2 = (List) o2;
    // Collections.max throws NoSuchElementException on an empty list. Items must be mutually
    // comparable.
    return ((SortingUtils.Item) Collections.max(list1)).compareTo((SortingUtils.Item) Collections.max(list2));
  }
}
