/*
 * Suspend helpers that pass HyprMX controllers on to other work. The two bridge helpers return
 * early when controllerRef yields null. The third builds a HyprMxDistributorStore on the IO
 * dispatcher.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.core.HyprMXController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun runMainViewBlock(bridge: HyprMXViewControllerBridge) {
    val controller = bridge.controllerRef.get() ?: return

    withContext(Dispatchers.Main) {
        // The cast throws ClassCastException if the controller is not a HyprMXBaseViewController.
        MainViewBlock(controller as HyprMXBaseViewController)
    }
}

private suspend fun runActionDispatch(bridge: HyprMXViewControllerBridge) {
    val controller = bridge.controllerRef.get() ?: return
    controller.dispatchAction()
}

private suspend fun runDistributorStore(controller: HyprMXController) {
    val distributorId = controller.b.c
    withContext(Dispatchers.IO) {
        HyprMxDistributorStore(controller, distributorId)
    }
}
