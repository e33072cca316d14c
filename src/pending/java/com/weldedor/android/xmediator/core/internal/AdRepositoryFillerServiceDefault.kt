package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Suppress("TooGenericExceptionCaught")
internal class AdRepositoryFillerServiceDefault(
    placement: AdCallbacks,
    private val settings: AdViewFactory,
    private val stateFactory: EventFactory,
    dispatchers: AdConfiguration,
    eventSource: AdRequest,
    cache: AdContext,
    filler: AdLoader,
) : AdStateProvider,
    AdCacheObserver {

    private val tag = "$placement(filler)"

    private val retryService = createRetryService(dispatchers, placement, eventSource)

    private val serialQueue: SemaphoreExecutor = SemaphoreExecutor()

    private val backupQueue: SemaphoreExecutor = SemaphoreExecutor()

    private val fillerTracker = filler

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or the other loads.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher)

    private val started: AtomicBoolean = AtomicBoolean(false)
    /**
     * Until restartWith replaces it, this state holds no placements and is not started.
     */
    private var fillerState = stateFactory.create(
        requestState = EventSource(
            emptyList(),
            emptyList(),
            CacheSizeLimits(0, 0),
            RetryBackoff(1000L, 2, 2),
            ConcurrencyLimit(0),
            retryDelayDispatcher = placement,
            isStarted = false,
        )
    )

    private val pendingFills = mutableListOf<String>()

    companion object {
        private fun describeLoadSuccess(placementId: String): String = "load success $placementId"

        private fun describeLoadFailure(placementId: String, error: LoadError): String =
            "load failure $placementId with error $error"

        private fun describeStart(state: EventSource): String = "start filler with $state"

        private fun describeReplay(service: AdRepositoryFillerServiceDefault): String =
            "replaying ${service.pendingFills.size} pending fills"

        private fun formatRetryWait(delay: Duration): String {
            // Two decimals, so a 1500 ms delay prints as "1.50s".
            val seconds = delay.toString(DurationUnit.SECONDS, 2)
            return "waiting to retry $seconds seconds"
        }

        // Cancels any scheduled retry first, then ticks the state; a non-null list starts one load
        // per placement, and null falls through to waiting for the next retry delay.
        private suspend fun runFillCycle(service: AdRepositoryFillerServiceDefault) {
            service.fillerTracker.onCycleStarted()
            // Cancelling here keeps a retry that is already scheduled from starting a second cycle
            // alongside this one.
            service.retryService.cancel("RetryService is canceled")
            val pending = service.fillerState.tick()
            if (pending != null) {
                pending.forEach { placementId ->
                    service.fillerTracker.onLoadStarted(placementId)
                    // Each load gets its own coroutine but still passes through serialQueue in
                    // enqueueTask.
                    service.scope.launch {
                        service.enqueueTask(placementId)
                    }
                }
            } else {
                service.waitForRetry()
            }
        }
    }

    init {
        cache.registerObserver(this)
    }

    override fun toString(): String = "AdRepositoryFillerServiceDefault"

    /**
     * A null delay means no retry is scheduled.
     */
    private suspend fun waitForRetry() {
        fillerState.getNextAttemptDelay()?.let { delay ->
            scheduleRetry(delay)
        }
    }

    override fun onExpired(ed: PlacementSnapshot) {
        scope.launch { handleAdExpiredCoroutine(ed) }
    }

    override fun onRemoved(ed: PlacementSnapshot) {
        scope.launch { retryLoad(ed) }
    }

    /**
     * Re-enables every queued placement and then empties the list; an empty list returns before
     * logging.
     */
    suspend fun promotePendingLazy() {
        if (pendingFills.isEmpty()) return
        AdRepoLog.logInfo(tag) { describeReplay(this) }
        pendingFills.forEach { placementId -> fillerState.enablePlacement(placementId) }
        pendingFills.clear()
    }

    /**
     * The state is swapped before the initialize action is queued, so that action runs against the
     * new state.
     */
    suspend fun restartWith(x: EventSource) {
        AdRepoLog.logInfo(tag) { describeStart(x) }
        fillerState = stateFactory.create(x)
        serialQueue.runExclusive("", InitializeItemsAction(this))
    }

    suspend fun enqueueTask(s: String) {
        serialQueue.runExclusive("", CloseAdCoroutine(this, s))
    }

    private fun scheduleRetry(delay: Duration) {
        // Fractions of a millisecond are dropped here and in the retry call.
        fillerTracker.onRetryScheduled(delay.inWholeMilliseconds)
        AdRepoLog.logInfo(tag) { formatRetryWait(delay) }
        retryService.retry(delay.inWholeMilliseconds) { runFillCycle(this@AdRepositoryFillerServiceDefault) }
    }

    fun onLoadSuccess(s: String) {
        AdRepoLog.logInfo(tag) { describeLoadSuccess(s) }
        fillerState.markSuccess(s)
    }

    suspend fun onLoadFailure(s: String, qo: LoadError) {
        AdRepoLog.logInfo(tag) { describeLoadFailure(s, qo) }
        fillerState.markFailure(s, qo)
    }
}
