/*
 * Picks one of two paths by kind and reads a referenced object from source. If that object is
 * still present, it runs a follow-up action on the main dispatcher and suspends until that action
 * completes.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchToMainCoroutine(
    private val source: Any,
    private val tag: String,
    private val kind: Int,
) {
    suspend fun run() {
        // Kind 0 requires source to be the controller bridge type, and every other kind requires a
        // StateRef; a mismatched source throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val ref = (source as HyprMXViewControllerBridge).controllerRef.get()
                // A cleared reference means nothing is dispatched.
                if (ref != null) {
                    val ref1 = ref as HyprMXBaseViewController
                    withContext(Dispatchers.Main) {
                        ControllerAction(ref1, tag, 1).run()
                    }
                }
            }
            else -> {
                val ref = (source as StateRef).value.get()
                if (ref != null) {
                    val ref1 = ref
                    withContext(Dispatchers.Main) {
                        SetTitleCoroutine(ref1, tag).run()
                    }
                }
            }
        }
    }

}
