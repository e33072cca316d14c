/*
 * Orders sources by ascending rank: ranks 2 and 5 compare as -3, so the rank-2 source sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class FieldComparator implements Comparator<CmpSourceList.CmpSource> {

    @Override
    public int compare(CmpSourceList.CmpSource source1, CmpSourceList.CmpSource source2) {
        return source1.rank - source2.rank;
    }
}
