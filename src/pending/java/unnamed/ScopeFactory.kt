/*
 * Function object that, for type 0, builds a coroutine scope from a SupervisorJob and the
 * FileConstants context. For other types it returns a label text.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class ScopeFactory(private val param: Any, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val file = param as FileConstants
                CoroutineScope(SupervisorJob() + file.contextProvider.context())
            }

            else -> {
                "target - $param"
            }
        }
    }
}
