/*
 * Orders Views by their getZ value through ComparisonUtils.compareValues; elements that are not
 * Views throw ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class ViewZComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T a, T b) {
      View it = (View)a;
      Float firstZ = it.getZ();
      it = (View)b;
      return ComparisonUtils.compareValues(firstZ, it.getZ());
   }
}
