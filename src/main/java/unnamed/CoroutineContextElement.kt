/*
 * Carries a whole CoroutineContext as one element, found in a context through its companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CoroutineContextElement(val context: CoroutineContext) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<CoroutineContextElement>
}
