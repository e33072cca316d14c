/*
 * Coroutine helpers for a remote logger and a controller. publishTicks loops for as long as its
 * scope is active, waiting 5000 ms between attempts to flush logs. publishSession passes a session
 * string to the controller's current dispatcher, if there is one.
 */
package unnamed

import com.drabenex.xmediator.core.utils.logging.loggers.RemoteLoggerV2
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend inline fun CoroutineScope.publishTicks(logger: RemoteLoggerV2) {
    while (isActive) {
        delay(5000L.milliseconds);
        try {
            logger.flushLogs()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // ignored; retried on the next tick
        };
    }
}

internal suspend inline fun publishSession(controller: ControllerBridge, session: String) {
    // If the reference is null, nothing is dispatched.
    val ref = controller.controllerRef.get() as ActionDispatcher4?;
    ref?.dispatch(session)
}
