/*
 * A suspend action that turns all HyprMX logging on or off for the held context when invoked.
 */
package unnamed

import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope

class LoggingEnabler(
    private val contextHolder: ContextHolder,
    private val isLoggingEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HyprMXLog.setAllLoggingEnabled(contextHolder.context, isLoggingEnabled)
    }
}
