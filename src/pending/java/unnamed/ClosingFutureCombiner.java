/*
 * Guava Function that casts its input to ClosingFuture and returns the result of
 * ClosingFuture.Combiner.a on it.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ClosingFuture;

public final class ClosingFutureCombiner implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object input) {
        return ClosingFuture.Combiner.a((ClosingFuture) input);
    }
}
