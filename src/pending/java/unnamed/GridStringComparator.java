/*
 * Orders objects as strings by delegating to GridCore.a. An argument that is not a String fails
 * with ClassCastException.
 */
package unnamed;

import androidx.constraintlayout.core.utils.GridCore;

import java.util.Comparator;

public final class GridStringComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return GridCore.a((String) first, (String) second);
    }
}
