/*
 * Runs PermissionRequestJob for the owner's target on the main dispatcher. It does nothing if the
 * target is already gone.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainThreadSuspend(
    val owner: StateRef,
    val name: String,
    val type: Int,
) {
    suspend fun run() {
        val target = owner.target.get() ?: return
        withContext(Dispatchers.Main, PermissionRequestJob(type, null, target, name))
    }
}
