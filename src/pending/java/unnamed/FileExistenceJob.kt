/*
 * Runs one of two suspend jobs picked by index, with caller and arg cast to match.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileExistenceJob(@JvmField val index: Int, @JvmField val caller: Any, @JvmField val arg: String) {

    /**
     * Index 0 gives a Boolean, and every other index gives Unit.
     */
    suspend fun run(): Any = when (index) {
        0 -> {
            val me = caller as FileCache
            // A key already in entries answers true without touching the file system.
            if (me.entries.containsKey(arg)) {
                true
            } else {
                // Only fileFor runs on the IO dispatcher, and exists() is called after control
                // comes back.
                withContext(Dispatchers.IO) { me.fileFor(arg) }.exists()
            }
        }

        else -> {
            val me = caller as HyprMxControllerBridge
            // If the reference yields null, no event is sent and the job still returns Unit.
            val controller = me.controllerRef.get()

            if (controller != null) {
                val viewController = controller as HyprMXBaseViewController
                withContext(Dispatchers.Main) { viewController.handleEvent(arg) }
            }
            Unit
        }
    }
}
