/*
 * Guava Function that casts its input to Range and returns its lowerBound; other inputs throw
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Range;

public final class RangeLowerBoundFunction implements Function {
    @Override
    public final Object apply(Object range) {
        return ((Range)range).lowerBound();
    }
}
