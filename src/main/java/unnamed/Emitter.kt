package unnamed

/**
 * Suspending receiver for single values and for all values of an iterator.
 */
public abstract class Emitter<in T> {
    public abstract suspend fun emit(value: T)
    /**
     * Takes an iterator, so values can be produced one at a time.
     */
    public abstract suspend fun emitAll(iterator: Iterator<T>)
}
