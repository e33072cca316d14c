package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Holds back actions until the ad's show event has been received.
 *
 * Important: if [markShowed] is not invoked within [DEFAULT_TIMEOUT],
 * pending actions will fire with [ShowSyncTrigger.TIMEOUT].
 * [dispose] cancels everything without triggering actions and cancels the internal timeout Job.
 */
internal class ShowEventSync(
    private val adType: AdType,
    private val scopeProvider: CoroutineContextProvider,
) {
    private val logCategory = Category("SHOW-EVENT-SYNC")
    private val timeoutMillis = DEFAULT_TIMEOUT
    /**
     * With SupervisorJob, a failing timeout coroutine does not cancel the scope.
     */
    private val scope = CoroutineScope(scopeProvider.context.value + SupervisorJob())
    private val lock = Any()
    private var showed = false
    private var disposed = false
    private val pendingActions: MutableList<() -> Unit> = mutableListOf()
    private var timeoutJob: Job? = null

    /**
     * Read by log builders without taking the lock, possibly from the timeout coroutine.
     */
    @Volatile
    var networkName: String? = null

    /**
     * Registers [action] to run after [markShowed] is called.
     * If [markShowed] was already called, [action] runs immediately.
     * If [dispose] was already called, [action] is ignored.
     * If [markShowed] is not called within [DEFAULT_TIMEOUT], [action] runs at timeout.
     */
    fun awaitShowed(action: () -> Unit) {
        // The decision is made under the lock, but an immediate action runs only after the lock is
        // released, so a slow action never blocks other callers.
        val executeImmediately = synchronized(lock) {
            when {
                disposed -> {
                    XMediatorLogger.warning(logCategory) { describeDisposedIgnored() }
                    // Returns from awaitShowed itself, not just from the synchronized block, so
                    // nothing is logged as immediate and the action never runs.
                    return
                }

                showed -> true

                else -> {
                    XMediatorLogger.warning(logCategory) { describeAwaitRegistered() }
                    pendingActions.add(action)
                    // Only a registration made while no timer is pending starts one, so later actions
                    // share its 2-second deadline instead of getting their own.
                    if (timeoutJob == null) {
                        timeoutJob = scope.launch {
                            delay(timeoutMillis)
                            val actionsOnTimeout: List<() -> Unit>
                            // Takes whatever markShowed has not already claimed; if markShowed got
                            // the lock first, the list is empty and nothing fires. The timeout
                            // never sets showed.
                            synchronized(lock) {
                                actionsOnTimeout = pendingActions.toList()
                                pendingActions.clear()
                                timeoutJob = null
                            }
                            fireActions(actionsOnTimeout, ShowSyncTrigger.TIMEOUT)
                        }
                    }
                    false
                }
            }
        }
        if (executeImmediately) {
            XMediatorLogger.info(logCategory) { describeImmediateComplete() }
            action()
        }
    }

    /**
     * Notifies that the ad has been shown.
     * Fires all pending callbacks in registration order with [ShowSyncTrigger.Showed]
     *  and marks the sequence as completed so any future [awaitShowed] invocation
     *  executes immediately.
     *
     * Idempotent: a second invocation is a no-op (regardless of [dispose] state).
     * Cancels the timeout job if it was active.
     */
    fun markShowed() {
        val pending: List<() -> Unit> = synchronized(lock) {
            when {
                showed -> {
                    XMediatorLogger.debug(logCategory) { describeDuplicateShow() }
                    return
                }

                else -> {
                    XMediatorLogger.info(logCategory) { describeNotifyShow() }
                    showed = true
                    // Cancelling may come too late if the delay has already ended, so clearing
                    // pendingActions under the lock is what keeps actions from firing twice.
                    timeoutJob?.cancel()
                    timeoutJob = null
                    if (pendingActions.isEmpty()) {
                        emptyList()
                    } else {
                        pendingActions.toList().also { pendingActions.clear() }
                    }
                }
            }
        }
        // Runs on the caller's thread, outside the lock, in registration order.
        fireActions(pending, ShowSyncTrigger.Showed)
    }

    /**
     * Disposes the coordinator.
     * Stops any active timeout Job,
     *  clears registered actions without running them,
     *  rejects any subsequent [awaitShowed] calls
     *  and cancels the internal scope.
     */
    fun dispose() {
        synchronized(lock) {
            if (disposed) return
            disposed = true
            timeoutJob?.cancel()
            timeoutJob = null
            pendingActions.clear()
        }
        // showed is left unchanged, so markShowed after dispose still marks the show but has
        // nothing left to fire.
        scope.cancel()
    }

    private fun fireActions(list: List<() -> Unit>, trigger: ShowSyncTrigger) {
        if (list.isNotEmpty()) {
            when (trigger) {
                ShowSyncTrigger.Showed -> XMediatorLogger.info(logCategory) { describeFiredAfterShow(list) }
                ShowSyncTrigger.TIMEOUT -> XMediatorLogger.warning(logCategory) { describeTimeout(list) }
            }
            list.forEach { it() }
        }
    }

    private fun describeDisposedIgnored() =
        formatLogMessage("awaitShowed called after dispose, ignoring")

    private fun describeAwaitRegistered() =
        formatLogMessage("awaitShowed registered, waiting for show")

    private fun describeImmediateComplete() =
        formatLogMessage("complete sync immediately - show already received")

    private fun describeDuplicateShow() =
        formatLogMessage("show already received, ignoring duplicate")

    private fun describeNotifyShow() =
        formatLogMessage("notify show")

    private fun describeFiredAfterShow(list: List<() -> Unit>) =
        formatLogMessage("complete sync after show arrived - firing ${list.size} pending action(s)")

    private fun describeTimeout(list: List<() -> Unit>) =
        formatLogMessage("complete sync by timeout ($timeoutMillis without show) - firing ${list.size} pending action(s)")

    private fun formatLogMessage(message: String): String {
        val networkName = networkName
        // The name is printed as is; "Network: -" appears only when it is null.
        return "${adType.value} - $message. ${networkName ?: "Network: -"}"
    }

    private companion object {
        val DEFAULT_TIMEOUT = 2.seconds
    }
}
