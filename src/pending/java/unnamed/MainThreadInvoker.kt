/*
 * Reads the bridge's current controller and, when one is present, runs a close-toggle action with
 * the stored flag on the main dispatcher; an empty reference does nothing.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainThreadInvoker(private val bridge: HyprMXViewControllerBridge, private val flag: Boolean) {
    suspend fun invokeSuspend() {
        bridge.controllerRef.get()?.let {
            val controller = it as HyprMXBaseViewController
            withContext(Dispatchers.Main) {
                CustomCloseToggle(flag, controller)()
            }
        }
    }
}
