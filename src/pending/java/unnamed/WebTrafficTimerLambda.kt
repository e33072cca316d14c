/*
 * Extracts file metadata, counts down a web traffic controller's timer, or shows a dialog on the
 * main thread, depending on mode. The countdown lowers the controller's J once per second. It
 * refreshes the header fragment with the formatted remaining time and calls the controller's
 * listener when J reaches zero.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.io.File
import java.util.Locale
import java.util.UnknownFormatConversionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// One class for three coroutine bodies; mode picks which one runs.
class WebTrafficTimerLambda(
    private val mode: Int,
    private val receiver: Any?,
    private val captured: Any?
) {
    /**
     * Each branch casts receiver and captured to the types it expects, so a wrong pairing throws
     * ClassCastException. Mode 0 returns the extractor's result and the other modes return Unit.
     */
    suspend fun run(scope: CoroutineScope): Any? = when (mode) {
        0 -> (receiver as FileConstants).metadataExtractor.extractMetadata(captured as File)
        1 -> run(scope, captured as HyprMXWebTrafficViewController)
        else -> {
            // A null from controllerRef skips the dialog entirely.
            val controller = (receiver as HyprMXViewControllerBridge).controllerRef.get() as ActionDispatcher4?
            if (controller != null) {
                val eventType = captured as String
                withContext(Dispatchers.Main) {
                    ShowDialogCoroutine(controller as HyprMXBaseViewController, eventType)
                }
            }
            Unit
        }
    }

    private suspend fun run(scope: CoroutineScope, controller: HyprMXWebTrafficViewController) {
        if (controller.J <= 0) return

        // Each tick waits one second before decrementing, so a starting value of 3 calls the
        // listener after about three seconds.
        delay(1000L)
        while (scope.isActive) {
            controller.J -= 1
            if (controller.J <= 0) {
                HyprMXLog.d("HyprMXWebTrafficViewController", "CountDownTimer fired!")
                val listener = controller.n
                listener.s()
            } else {
                HyprMXLog.d("HyprMXWebTrafficViewController", "updateTimerView")
                val remainingSeconds = controller.J
                // For 3725 remaining seconds: seconds is 5, totalMinutes 62, minutes 2 and hours
                // 1, giving "1:02:05". A value of 65 gives "1:05" and 9 gives ":09".
                val seconds = remainingSeconds % 60
                val totalMinutes = (remainingSeconds - seconds) / 60
                val minutes = totalMinutes % 60
                val hours = (totalMinutes - minutes) / 60
                val timeRemaining = when {
                    hours > 0 -> String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                    minutes > 0 -> String.format(Locale.US, "%d:%02d", minutes, seconds)
                    else -> String.format(Locale.US, ":%02d", seconds)
                }
                val presenter = controller.webTrafficHeaderPresenter
                val fragment = presenter.fragment
                fragment.hideFinishButton()
                fragment.hideNextButton()
                fragment.hideProgressSpinner()
                fragment.setCountDown(
                    try {
                        // Only UnknownFormatConversionException falls back to the bare time
                        // string; other format errors still propagate.
                        String.format(presenter.config.timeFormat, timeRemaining)
                    } catch (e: UnknownFormatConversionException) {
                        HyprMXLog.e(
                            "WebTrafficHeaderPresenter",
                            "UnknownFormatConversionException formatting time.  Using default time format."
                        )
                        timeRemaining
                    }
                )
            }

            // The loop ends right after the listener fires, so each run calls it at most once.
            // Cancelling the scope also stops the loop at the next delay or check.
            if (controller.J <= 0) break
            delay(1000L)
        }
    }
}
