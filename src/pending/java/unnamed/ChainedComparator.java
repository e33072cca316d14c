/*
 * Comparator that compares two objects key by key, using each Function1 in array order to extract
 * a Comparable.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class ChainedComparator implements Comparator {

    public final Function1[] functions;

    public ChainedComparator(Function1[] functions) {
        this.functions = functions;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The first nonzero key comparison decides the result; if every key ties, or the array is
        // empty, the result is 0.
        for (Function1 function1 : this.functions) {
            int result = ComparisonUtils.compareValues((Comparable) function1.invoke(first), (Comparable) function1.invoke(second));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
