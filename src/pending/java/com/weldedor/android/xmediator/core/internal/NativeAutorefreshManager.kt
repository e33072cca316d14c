/*
 * Keeps one native ad loading in the background and hands it to the listener when the autorefresh
 * timer asks for a refresh. configureAutorefresh starts the first load and, for an interval, a
 * timer whose retries launch refreshNativeAd. Each refresh marks refreshPending, and
 * presentRefreshedAd delivers the ad only once it is ready, then starts loading the next one.
 * Loads run in a supervisor scope on the IO dispatcher: a failure goes to the backoff with
 * loadNativeAd as the retry, and a success resets the backoff and serves any pending refresh.
 * nativeAd and refreshPending are the state these coroutines share.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.DefaultRefreshTimerFactory
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.native_.NativeAd
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger
import com.drabenex.xmediator.core.utils.logging.Level

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import unnamed.AppEnvironment

internal class NativeAutorefreshManager(
    private val config: NativeAdParams,
    private val timerFactory: DefaultRefreshTimerFactory,
    private val backoff: RetryBackoff,
    private val logger: AdTypeLogger,
    private val autoloadEnabled: Boolean
) {
    private val idGenerator: IdGenerator = UuidIdGenerator()
    private val dispatchers = DispatcherProvider()
    private val exceptionHandler: CoroutineExceptionHandler = AutorefreshExceptionHandler(CoroutineExceptionHandler.Key, this)
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher.value + exceptionHandler)
    private var nativeAd: NativeAd? = null
    private var refreshTimer: AutorefreshTimer? = null
    /**
     * Set when a refresh is asked for and cleared only when an ad is delivered, so a refresh that
     * finds no ready ad is served by the next successful load.
     */
    private var refreshPending = false
    var listener: NativeAutorefreshListener? = null

    fun configureAutorefresh(autorefreshTime: AutorefreshTime, beingShownSource: ViewabilityChecker) {
        logger.log(Level.DEBUG) { "Configure autorefresh. { autorefreshTime: $autorefreshTime }" }
        when (autorefreshTime) {
            is AutorefreshInterval -> {
                val timerContext = SupervisorJob() + dispatchers.defaultDispatcher.value + exceptionHandler
                val timerId = idGenerator.generateAutorefreshTimerId()
                // The viewability source must be a ViewabilityMonitor; any other
                // ViewabilityChecker makes the cast throw ClassCastException.
                refreshTimer = timerFactory.create(
                    timerContext,
                    "Native-Autorefresh",
                    timerId,
                    (beingShownSource as ViewabilityMonitor).getBeingShownFlow()
                ).apply {
                    // A timer that comes back paused triggers a refresh at once, before the
                    // interval is scheduled.
                    if (paused) {
                        startRefresh()
                    }
                    onRetry = { startRefresh() }
                    schedule(autorefreshTime.interval)
                }
                val ad = NativeAd(
                    AppEnvironment.get(),
                    config.placement,
                    config.networks,
                    config.parallelCalls,
                    config.timeoutMilliseconds
                )
                nativeAd = ad
                scope.launch { loadAutorefreshAd(ad) }
            }
            is AutorefreshDisabled, is AutorefreshUnset -> {
                // Without an interval no timer exists, so nothing in this class launches
                // refreshNativeAd and refreshPending stays false; autoload only fills nativeAd and
                // never presents it here.
                refreshTimer = null
                if (autoloadEnabled) {
                    logger.log(Level.DEBUG) { "Autoload." }
                    val ad = NativeAd(
                        AppEnvironment.get(),
                        config.placement,
                        config.networks,
                        config.parallelCalls,
                        config.timeoutMilliseconds
                    )
                    nativeAd = ad
                    scope.launch { loadAutorefreshAd(ad) }
                }
            }
        }
    }

    private suspend fun refreshNativeAd() {
        val isReady = nativeAd?.isReady() ?: false
        logger.log(Level.DEBUG) { "Autorefresh timer elapsed. { isReady: $isReady }" }
        refreshPending = true
        presentRefreshedAd()
    }

    private suspend fun presentRefreshedAd() {
        val ad = this.nativeAd
        if (refreshPending && ad != null && ad.isReady()) {
            logger.log(Level.INFO) { "Refreshing ad." }
            refreshPending = false
            // nativeAd is cleared before the listener runs so the delivered ad cannot be delivered
            // twice; loadNativeAd then sets a new one.
            nativeAd = null
            listener?.shouldPresentAd(ad)
            loadNativeAd()
        }
    }

    private fun startRefresh() {
        scope.launch { refreshNativeAd() }
    }

    private suspend fun loadAutorefreshAd(nativeAd: NativeAd) {
        logger.log(Level.DEBUG) { "Loading autorefresh. { na_id: ${nativeAd.uuid} }" }
        when (val result = nativeAd.load()) {
            is Either.Error -> {
                logger.log(Level.DEBUG) { "Load autorefresh failure. { na_id: ${nativeAd.uuid}, error: ${result.error} }" }
                // The retry builds a fresh NativeAd through loadNativeAd rather than loading this
                // one again.
                backoff.retry(true, ::loadNativeAd)
            }
            is Either.Success -> {
                logger.log(Level.DEBUG) { "Load autorefresh success { na_id: ${nativeAd.uuid} }" }
                backoff.reset()
                presentRefreshedAd()
            }
        }
    }

    private fun loadNativeAd() {
        val ad = NativeAd(
            AppEnvironment.get(),
            config.placement,
            config.networks,
            config.parallelCalls,
            config.timeoutMilliseconds
        )
        this.nativeAd = ad
        scope.launch { loadAutorefreshAd(ad) }
    }
}
