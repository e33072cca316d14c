/*
 * Tears down a HyprMXBaseViewController from a coroutine in a fixed order: destroy, wait one
 * second, detach if still attached, clean up, then cancel child jobs.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay

class ControllerTeardown(private val controller: HyprMXBaseViewController) {

    suspend fun teardown() {
        controller.n.destroy()
        delay(1000)
        if (controller.s.parent != null) {
            controller.p().removeView(controller.s)
        }
        controller.s.c()
        controller.l.cancelChildren()
    }
}
