package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.drabenex.xmediator.core.domain.core.Either

/**
 * Keeps the ad cache of one ad format filled: restarted with the format's ad repository settings,
 * it loads its placements through the format's load session (settings) as its state decides, puts
 * each loaded ad into the cache, retries failures after their backoff (through the retry gate,
 * which holds retries in the background) and reloads when cached ads expire, leave or close.
 */
@Suppress("TooGenericExceptionCaught")
internal class AdRepositoryFillerServiceDefault(
    placement: AdFormat,
    internal val settings: AdapterCallback,
    private val stateFactory: AdUnitContext,
    dispatchers: CoroutineDispatchers,
    eventSource: ConnectivityGate,
    private val cache: AdCache,
    filler: AdCallbacks,
) : AdUnitStatus,
    AdapterEntryListener {

    internal val tag = "$placement(filler)"

    private val retryService = AdEventHelper.createRequest(dispatchers, placement, eventSource)

    private val serialQueue: SemaphoreExecutor = SemaphoreExecutor()

    /**
     * Serializes handing each loaded result to the cache and the state (fillLock).
     */
    internal val backupQueue: SemaphoreExecutor = SemaphoreExecutor()

    internal val fillerTracker = filler

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or the other loads.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.unconfinedDispatcher.value)

    internal val started: AtomicBoolean = AtomicBoolean(false)
    /**
     * Until restartWith replaces it, this state holds no placements and is not started.
     */
    internal var fillerState = stateFactory.create(
        requestState = EventSource(
            emptyList(),
            emptyList(),
            CacheSizeLimits(0, 0),
            RetryConfig(1000L, 2, 2),
            ParallelismConfig(0),
            adType = placement,
            greedy = false,
        )
    )

    internal val pendingFills = mutableListOf<String>()

    companion object {
        private fun describeLoadSuccess(placementId: String): String = "load success $placementId"

        private fun describeLoadFailure(placementId: String, error: Any): String =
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
        internal suspend fun runFillCycle(service: AdRepositoryFillerServiceDefault) {
            service.fillerTracker.onCycleStarted()
            // Cancelling here keeps a retry that is already scheduled from starting a second cycle
            // alongside this one.
            service.retryService.cancel("RetryService is canceled")
            val pending = service.fillerState.tick()
            if (pending != null) {
                pending.forEach { placementId ->
                    service.fillerTracker.onLoadStarted(placementId)
                    // Each load gets its own coroutine; only handing its result over is serialized.
                    service.scope.launch {
                        PlacementPrefetcher(service, placementId)(this)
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

    /**
     * The state the filler decides from (the inspector reads its placements).
     */
    fun currentState(): FillerState = fillerState

    override fun toString(): String = "AdRepositoryFillerServiceDefault"

    /**
     * A null delay means no retry is scheduled.
     */
    private suspend fun waitForRetry() {
        fillerState.getNextAttemptDelay()?.let { delay ->
            scheduleRetry(delay)
        }
    }

    override fun onExpired(expired: AdapterEntry) {
        scope.launch { handleAdExpiredCoroutine(expired) }
    }

    override fun onRemoved(removed: AdapterEntry) {
        scope.launch { retryLoad(removed) }
    }

    /**
     * An expired ad is gone like a closed one: its placement may load again, and the cache is
     * refilled.
     */
    private suspend fun handleAdExpiredCoroutine(entry: AdapterEntry) {
        serialQueue.runExclusive("") {
            fillerState.onPlacementClosed(entry.group.placementId)
            runFillCycle(this)
        }
    }

    /**
     * An ad left the cache: the cache is refilled.
     */
    private suspend fun retryLoad(entry: AdapterEntry) {
        serialQueue.runExclusive("") { runFillCycle(this) }
    }

    /**
     * Under the fill lock: a loaded ad goes into the cache, then its result is recorded.
     */
    internal suspend fun handleFillSync(result: Either<Any, BannerResultCallback>, placementId: String) {
        if (result is Either.Success) {
            val placement = result.value.instance()
            placement.currentInstance()?.let { cache.addInstance(AdCandidate(placement, result.value.loadable(), it)) }
        }
        fillResult(result, this, placementId)
    }

    /**
     * Re-enables every queued placement and then empties the list; an empty list returns before
     * logging.
     */
    suspend fun promotePendingLazy() {
        if (pendingFills.isEmpty()) return
        LazyLogger.info(tag) { describeReplay(this) }
        pendingFills.forEach { placementId -> fillerState.enablePlacement(placementId) }
        pendingFills.clear()
    }

    /**
     * The state is swapped before the initialize action is queued, so that action runs against the
     * new state.
     */
    override suspend fun restartWith(x: EventSource) {
        LazyLogger.info(tag) { describeStart(x) }
        fillerState = stateFactory.create(x)
        serialQueue.runExclusive("") { InitializeItemsAction(this)() }
    }

    override suspend fun enqueueTask(s: String) {
        serialQueue.runExclusive("") { closeAdCoroutine(s) }
    }

    private fun scheduleRetry(delay: Duration) {
        // Fractions of a millisecond are dropped here and in the retry call.
        fillerTracker.onRetryScheduled(delay.inWholeMilliseconds)
        LazyLogger.info(tag) { formatRetryWait(delay) }
        retryService.retry(delay.inWholeMilliseconds) { runFillCycle(this@AdRepositoryFillerServiceDefault) }
    }

    fun onLoadSuccess(s: String) {
        LazyLogger.info(tag) { describeLoadSuccess(s) }
        fillerState.markSuccess(s)
    }

    suspend fun onLoadFailure(s: String, qo: Any) {
        LazyLogger.info(tag) { describeLoadFailure(s, qo) }
        fillerState.markFailure(s, qo)
    }
}
