/*
 * Runs a named action with a flag on the main thread against the controller in actionDispatcher's
 * reference, doing nothing once that reference is empty.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainThreadControllerCall(
    private val actionDispatcher: ActionDispatcher4,
    private val action: String,
    private val flag: Int
) {
    suspend operator fun invoke() {
        // The cast throws if the reference holds some other type.
        val controller = actionDispatcher.controllerRef.get() as HyprMXBaseViewController?
        if (controller != null) {
            withContext(Dispatchers.Main) {
                MainThreadControllerAction(action, controller, flag)()
            }
        }
    }
}
