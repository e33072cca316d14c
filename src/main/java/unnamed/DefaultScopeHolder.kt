/*
 * Shared coroutine scope on Dispatchers.Default; its SupervisorJob keeps one child's failure from
 * cancelling the others.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object DefaultScopeHolder {

  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

}
