/*
 * Supplies a fresh AdViewFinder on each invoke through one shared zero-argument Kotlin lambda,
 * INSTANCE, created with arity 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdViewFinderFactory extends Lambda implements Function0 {
    public static final AdViewFinderFactory INSTANCE = new AdViewFinderFactory(0);

    public AdViewFinderFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new AdViewFinder();
    }
}
