/*
 * Runs named timers for a JavaScript engine: the handler exposes itself to the bridge, and each
 * start or update launches a DelayedCacheRemoval coroutine in the given scope, keyed by timer
 * name. The jobs map holds the latest coroutine per name so stop and update can cancel it, while
 * payloads keeps the payload given at start.
 */
package unnamed

import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NativeTimerHandler(val bridge: QuickJsEngine, val scope: CoroutineScope) : TimerBridge {

    val jobs: HashMap<String, Job?>
    val payloads: HashMap<String, String>

    init {
        bridge.exposeObject("HYPRNativeTimer", this)

        jobs = HashMap()
        payloads = HashMap()
    }

    override fun startNativeTimer(timerName: String, delay: Long, payload: String) {
        HyprMXLog.d("HyprMXNativeTimer", "startNativeTimer($timerName, $delay)")

        payloads[timerName] = payload
        val job = scope.launch(
            block = DelayedCacheRemoval(delay, this, timerName)
        )

        jobs[timerName] = job
    }

    override fun stopTimer(timerName: String) {
        HyprMXLog.d("HyprMXNativeTimer", "stopTimer($timerName)")

        val job = jobs[timerName]
        job?.cancel()

        // The name stays in the map with a null job, and its payload is left in place.
        jobs[timerName] = null
    }

    override fun updateTimer(timerName: String, delay: Long) {
        HyprMXLog.d("HyprMXNativeTimer", "updateTimer($timerName, $delay)")

        val existingJob = jobs[timerName]
        // Cancelling first leaves one tracked coroutine per name; the payload stored by
        // startNativeTimer is reused unchanged.
        existingJob?.cancel()

        val job = scope.launch(
            block = DelayedCacheRemoval(delay, this, timerName)
        )

        jobs[timerName] = job
    }
}
