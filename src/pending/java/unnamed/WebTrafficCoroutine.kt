package unnamed

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class WebTrafficCoroutine {

    /**
     * Runs the load for the given config on the IO dispatcher
     */
    internal suspend fun loadScript(controller: PreloadController, jsonConfig: String) {
        // The listener is read in the calling context before the switch to IO.
        val listener = controller.listener
        withContext(Dispatchers.IO) {
            loadConfig(listener, jsonConfig)
        }
    }

    /**
     * Starts the countdown timer unless one is still running
     */
    internal suspend fun startCountdown(
        scope: CoroutineScope, duration: Int, controller: HyprMXWebTrafficViewController
    ) {
        HyprMXLog.d("HyprMXWebTrafficViewController", "Starting Countdown Timer ($duration)")
        val job = controller.I
        if (job == null || job.isCompleted) {
            HyprMXLog.d("HyprMXWebTrafficViewController", "Starting count down timer")
            // The duration is set before launching, so runCountdown sees the new value.
            controller.J = duration
            controller.I = scope.launch {
                runCountdown(controller)
            }
        }
    }
}
