/*
 * Comparator that puts strings into three ranks: 0 if in preferred, 2 if only in deferred, 1
 * otherwise. The two ranks then go to ComparisonUtils.compareValues.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator<T> {
    public final ArrayList preferred;
    public final ArrayList deferred;

    public PriorityComparator(ArrayList arrayList, ArrayList arrayList2) {
        this.preferred = arrayList;
        this.deferred = arrayList2;
    }

    // Preferred entries sort first, deferred entries last, everything else in between.
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        String str3 = (String) first;
        ArrayList arrayList = this.preferred;
        // preferred is checked first, so a string in both lists ranks 0. For example,
        // preferred=[a] and deferred=[a,b] give a 0, b 2 and c 1. Elements that are not String
        // throw ClassCastException.
        Integer numValueOf = arrayList.contains(str3) ? 0 : this.deferred.contains(str3) ? 2 : 1;
        String str4 = (String) second;
        return ComparisonUtils.compareValues(numValueOf, arrayList.contains(str4) ? 0 : this.deferred.contains(str4) ? 2 : 1);
    }
}
