/*
 * Copies a collection into an immutable multiset that keeps duplicate counts; any input that is
 * not a Collection throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;

public final class MultisetCopier implements Function {

    @Override
    public Object apply(Object input) {
        return ImmutableMultiset.copyOf((Collection<?>) input);
    }
}
