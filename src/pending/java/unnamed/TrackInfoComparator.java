/*
 * Orders entries by b descending, then by c and then d ascending, so b 5 sorts before b 3 and ties
 * on b fall through to c, then d.
 */
package unnamed;

import java.util.Comparator;

public final class TrackInfoComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        io.bidmachine.media3.ui.e.b bVar = (io.bidmachine.media3.ui.e.b) obj;
        io.bidmachine.media3.ui.e.b bVar2 = (io.bidmachine.media3.ui.e.b) obj2;
        // The arguments are swapped here to give descending order on b.
        int compare = Integer.compare(bVar2.b, bVar.b);
        if (compare != 0) {
            return compare;
        }
        int compareTo = bVar.c.compareTo(bVar2.c);
        return compareTo != 0 ? compareTo : bVar.d.compareTo(bVar2.d);
    }
}
