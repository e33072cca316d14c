/*
 * Runs MainThreadAction for the given name on the main dispatcher, only while actionHolder's
 * reference is still set.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainThreadDispatch(
    private val actionHolder: StateRef,
    private val action: String
) {
    suspend operator fun invoke() {
        if (actionHolder.ref.get() != null) {
            withContext(Dispatchers.Main) {
                MainThreadAction(action)()
            }
        }
    }
}
