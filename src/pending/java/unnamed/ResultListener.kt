/*
 * Declares a single-method listener that is handed a NetworkHandle result.
 */
package unnamed

@FunctionalInterface
interface ResultListener<I> {
    fun onResult(handle: NetworkHandle)
}
