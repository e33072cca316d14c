/*
 * Collects by wrapping the collector with the caller's coroutine context, running block b on it,
 * and releasing the wrapper even when that block throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext

@Suppress("UNCHECKED_CAST")
public abstract class AbstractFlow<T> : bp2<T>, jp0<T> {

    public final override suspend fun collect(collector: cp2<T>) {
        val safeCollector = o16(collector, coroutineContext)
        try {
            (this as t16<T>).b.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
