/*
 * Implements a two-argument Kotlin function that passes both arguments unchanged to a static
 * ConcurrentWeakMap method and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;

public final class WeakMapInvoker implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return ConcurrentWeakMap.b(first, second);
    }
}
