/*
 * Callable that records, only on its first effective run, the time passed since startedAtMs into
 * callbacks.elapsedTime. Later calls keep the stored value.
 */
package unnamed

import android.os.SystemClock
import kotlin.time.Duration.Companion.milliseconds

class ElapsedTimeInitializer (private val callbacks: Callbacks<Any>, private val startedAtMs: Long):
    () -> Unit {

    override fun invoke() {
        if (callbacks.elapsedTime == null) {
            // startedAtMs must come from the same elapsed-realtime clock. For example, a start of
            // 5000 and a current time of 5300 give 300 ms.
            val durationMs = SystemClock.elapsedRealtime() - startedAtMs
            callbacks.elapsedTime = durationMs.milliseconds
        }
    }
}
