/*
 * Checks that a fullscreen ad shown over an activity finishes its show. start opens a
 * FullscreenDetector session with the show and close delays and registers two callbacks that hold
 * this object. Show events set the shared flags; after a FAILED or DISMISSED event,
 * checkMissingShow and checkMissingClose do nothing. Otherwise those checks run the stored
 * callback and release the session, the callbacks and the activity.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.cancel

internal class FullscreenEventDetector(
    private val showName: String,
    private val showDelay: Long,
    private val closeDelay: Long,
    private val dispatchers: CoroutineDispatchers,
) {
    /**
     * shown is set only by DISMISSED. Neither flag is ever reset, so once either is true both
     * checks stay silent for this instance.
     */
    var shown = false
    var failed = false
    var showEventReceived = false
    var activity: Activity? = null
    var session: FullscreenDetector? = null
    var onShowTimeout: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    /**
     * Starts watching [activity]'s lifecycle: a missing show runs [onShowTimeout], a missing close
     * [onDismissed].
     */
    fun start(activity: Activity, onShowTimeout: () -> Unit, onDismissed: () -> Unit) {
        this.activity = activity
        this.onShowTimeout = onShowTimeout
        this.onDismissed = onDismissed
        // Assigning a new session does not release an earlier one, so call release or cleanUp
        // first when starting again.
        session = FullscreenDetector(showName, activity, dispatchers, showDelay, closeDelay, TAG).also {
            it.register(MissingShowDetectionRef(this), MissingCloseDetectionCallback(this))
        }
    }

    fun onShowEvent(event: ShowEvent) {
        // FAILED and DISMISSED end the watch at once. Any other event only sets showEventReceived,
        // so a missing-show or missing-close check can still fire later, and its log then shows
        // true.
        when (event) {
            ShowEvent.FAILED -> {
                XMediatorLogger.info(TAG) { showFailedMessage() }
                failed = true
                release()
            }
            ShowEvent.DISMISSED -> {
                XMediatorLogger.info(TAG) { dismissMessage() }
                shown = true
                release()
            }
            else -> {
                XMediatorLogger.debug(TAG) { showEventMessage(event) }
                showEventReceived = true
            }
        }
    }

    fun checkMissingShow() {
        // After release the callbacks are null, so a repeated check with neither flag set only
        // logs the warning again.
        if (!shown && !failed) {
            val activityName = activity?.javaClass?.simpleName ?: "Unknown"
            XMediatorLogger.warning(TAG) { missingShowMessage(activityName) }
            onShowTimeout?.invoke()
            release()
        }
    }

    fun checkMissingClose() {
        if (!shown && !failed) {
            val activityName = activity?.javaClass?.simpleName ?: "Unknown"
            XMediatorLogger.warning(TAG) { missingCloseMessage(activityName) }
            onDismissed?.invoke()
            release()
        }
    }

    // Stops the detector session and drops the callbacks and the activity.
    fun release() {
        // The session reference is kept, so a later release unregisters again and cancels an
        // already cancelled scope.
        session?.let { session ->
            session.pauseJob?.cancel()
            session.pauseJob = null
            session.resumeJob?.cancel()
            session.resumeJob = null
            session.wasPaused = false
            session.unregister()
            session.scope.cancel()
        }
        onDismissed = null
        onShowTimeout = null
        activity = null
    }

    fun cleanUp() {
        XMediatorLogger.debug(TAG) { cleaningUpMessage() }
        release()
    }

    private fun cleaningUpMessage() = "$showName Cleaning up"

    private fun dismissMessage() = "$showName Dismiss event received, cancelling validation"

    private fun showFailedMessage() = "$showName Show failed, cancelling validation"

    private fun showEventMessage(event: ShowEvent) = "$showName Show event received ($event)"

    fun missingCloseMessage(
        activityName: String,
    ) = "$showName Missing close detected for $activityName with show events received: $showEventReceived"

    private fun missingShowMessage(
        activityName: String,
    ) = "$showName Missing show detected for $activityName with show events received: $showEventReceived"

    companion object {
        val TAG = Category("FULLSCREEN-EVENT-DETECTOR")
    }
}
