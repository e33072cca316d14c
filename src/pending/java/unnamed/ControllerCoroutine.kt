package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ControllerCoroutine(
    private val hyprLifeCycle: HyprMXViewControllerBridge,
    private val method: Int,
) {

    /**
     * Runs the controller action on the main dispatcher if a controller is set
     */
    internal suspend fun run() {
        // With no controller held, this returns at once without switching dispatchers.
        val reference = hyprLifeCycle.controllerRef.get() ?: return
        // Throws ClassCastException if the held object is not a HyprMXBaseViewController.
        val controller = reference as HyprMXBaseViewController
        withContext(Dispatchers.Main) {
            applyToController(controller, method)
        }
    }
}
