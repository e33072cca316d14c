/*
 * Orders two kotlin Pair objects by delegating to a static helper in LayoutIntrinsicsKt. Both
 * arguments must be Pairs.
 */
package unnamed;

import androidx.compose.ui.text.android.LayoutIntrinsicsKt;

import java.util.Comparator;

import kotlin.Pair;

public final class PairComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return LayoutIntrinsicsKt.a((Pair) o1, (Pair) o2);
    }
}
