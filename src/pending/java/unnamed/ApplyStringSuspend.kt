/*
 * Opens url on the main thread via the controller from controllerRef, returning early when that
 * reference yields null.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("SuspendFunWithCoroutineScopeReceiver")
internal suspend fun StateRef.apply(url: String?) {
    val controller = controllerRef.get() ?: return
    withContext(Dispatchers.Main) { controller.open(url) }
}
