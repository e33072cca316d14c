/*
 * Passes a navigation flag to the browser controller on the main dispatcher, or does nothing when
 * the reference yields no controller.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClickSignalCoroutine(private val owner: StateRef, private val flag: Boolean) {

    suspend fun run() {
        val controller = owner.controllerRef.get() as BrowserAdController? ?: return

        withContext(Dispatchers.Main, ForwardNavigationUpdateCoroutine(flag, controller, null))
    }

}
