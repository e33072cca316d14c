/*
 * Runs one ad waterfall load as a single suspending call. start builds a supervisor scope on the
 * caller's dispatcher and sets up the resolver helper and task through initWaterfall. It then
 * waits on a stored continuation until resolveWaterfall resumes it with a
 * WaterfallInstancesResult. Candidates are taken one at a time from the helper's pending list by
 * loadNextCandidate, and each is loaded in its own job by launchAdapter, which keeps the job in
 * instancesByKey under the configuration id. Adapter outcomes come back through the
 * AdapterLoadListener callbacks, which log them and launch the failure or result step on the same
 * scope.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.wrapCallback

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import unnamed.CollectionUtils

/**
 * Each AdapterLoader built in launchAdapter is given this instance as its listener, so every
 * adapter outcome comes back to the two overridden callbacks.
 */
internal class AdWaterfallLoader(
    private val dependencies: LoaderDependencies,
    private val tag: String,
    private val context: Context,
    private val clock: Clock,
    private val timeoutPolicy: TimeoutPolicy,
    private val startAdapterLoad: StartAdapterLoad,
) : AdapterLoadListener {
    /**
     * Created in start with a SupervisorJob, so one failing child job, such as a single adapter
     * load, does not cancel its siblings or the scope itself.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Rebuilt on each initWaterfall; it holds the pending candidates, the resolved instances, the
     * results, the success and the running jobs keyed by configuration id.
     */
    private lateinit var waterfallResolverHelper: WaterfallResolverHelper

    /**
     * Empty until initWaterfall sets it, so log lines written before then carry an empty prefix
     * and load id.
     */
    private var logPrefix: String = ""
    private var loadId: String = ""
    private lateinit var placementId: String
    private lateinit var adType: AdType
    private lateinit var waterfall: Waterfall

    private var customProperties = CustomProperties()
    private val loadResults: LoadResults = DefaultLoadResults()

    /**
     * Stays null until initWaterfall; resolveWaterfall treats a null task like one that is not
     * running and cancels the in-flight jobs.
     */
    private var resolverTask: WaterfallResolverTask? = null
    /**
     * Set by storeContinuation and resumed once by resolveWaterfall; the safe call means a resolve
     * with nothing stored resumes nothing.
     */
    private var continuation: SafeContinuation<WaterfallInstancesResult>? = null
    /**
     * Set to true when resolveWaterfall begins; nothing in this class clears it again.
     */
    private var isRunning: Boolean = false

    companion object {
        /**
         * formatInfo and formatDebug build the same text: prefix, load id, tag, then the message,
         * whose block runs only when the logger evaluates the lambda passed in logDebug or
         * logInfo.
         */
        internal fun AdWaterfallLoader.formatInfo(block: () -> String): String =
            "${this.logPrefix} (lid:${this.loadId}) (${this.tag}) ${block.invoke()}"

        internal fun AdWaterfallLoader.formatDebug(block: () -> String): String =
            "${this.logPrefix} (lid:${this.loadId}) (${this.tag}) ${block.invoke()}"

        /**
         * For example, id 7, name Net, 120 ms and price 1.5 with creative c1 give "(idd:7) Net
         * instance success after 120 ms. CPM: 1.5 CreativeId: c1"; the creative and sub network
         * parts appear only when they are non-null.
         */
        internal fun describeSuccess(
            successEmitter: LoadSuccess,
        ): String {
            val stringBuilder = StringBuilder()
            buildString {
                append("(idd:${successEmitter.resolution.adapterConfiguration.id}) ")
                append(successEmitter.resolution.adapterConfiguration.name)
                append(" instance success after ")
                append(successEmitter.elapsedMillis)
                append(" ms. CPM: ")
                append(successEmitter.resolution.adapterConfiguration.price)
            }.also(stringBuilder::append)

            successEmitter.loadInfo.creativeId?.let {
                stringBuilder.append(" CreativeId: $it")
            }

            successEmitter.loadInfo.subNetwork?.let {
                stringBuilder.append(" Sub network: $it")
            }

            return stringBuilder.toString()
        }

        /**
         * For example, name Net after 80 ms gives "Net instance failed after 80 ms: " followed by
         * the string form of the reason.
         */
        internal fun describeFailure(
            failureEmitter: LoadFailure,
        ): String {
            val stringBuilder = StringBuilder()
            buildString {
                append(failureEmitter.resolution.adapterConfiguration.name)
                append(" instance failed after ")
                append(failureEmitter.elapsedMillis)
                append(" ms: ")
            }.also(stringBuilder::append)

            stringBuilder.append(failureEmitter.reason)

            return stringBuilder.toString()
        }

        /**
         * The helper is asked to resolve the head of pending, and null is passed when pending is
         * empty. If that yields null, the head itself is removed and used. With no candidate left
         * the waterfall is resolved; otherwise the adapter starts in a new child job, so this call
         * does not wait for the load.
         */
        private suspend fun AdWaterfallLoader.loadNextCandidate() {
            var resolution = waterfallResolverHelper.resolveCandidate(
                waterfallResolverHelper.pending.firstOrNull()
            )

            if (resolution == null) {
                // firstOrNull above leaves the head in place; only this fallback removes it from
                // pending.
                resolution = if (waterfallResolverHelper.pending.isEmpty()) null
                else waterfallResolverHelper.pending.removeFirst()
            }

            if (resolution == null) {
                resolveWaterfall()
            } else {
                coroutineScope.launch {
                    launchAdapter(resolution)
                }
            }
        }

        /**
         * The continuation is stored before the first candidate is launched, so a resolveWaterfall
         * reached from that job finds it.
         */
        private fun AdWaterfallLoader.storeContinuation(
            continuation: SafeContinuation<WaterfallInstancesResult>,
        ) {
            this.continuation = continuation

            coroutineScope.launch {
                loadNextCandidate()
            }
        }

        private fun AdWaterfallLoader.cancelScope(
            cause: Throwable?,
        ) {
            // Only a non-null cause cancels the scope: when the caller's job completes normally,
            // the cause is null and the scope keeps running.
            cause?.let {
                coroutineScope.cancel(
                    message = "parent cancelled",
                    cause = cause,
                )
            }
        }

        private fun AdWaterfallLoader.onLoadCancelled(
            loadCallback: AdapterLoadTask,
            cause: Throwable?,
        ) {
            // Only cancellation is forwarded to the adapter loader. NonCancellable replaces the
            // scope's job, so this cancel call still runs while the scope itself is being
            // cancelled.
            if (cause is CancellationException) {
                coroutineScope.launch(NonCancellable) {
                    loadCallback.cancel()
                }
            }
        }
    }

    suspend fun start(
        waterfallRequest: WaterfallResolveData,
    ): WaterfallInstancesResult {
        // The caller's dispatcher is reused; if the context has no CoroutineDispatcher,
        // Dispatchers.Default is used instead.
        val dispatcher = coroutineContext[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Default
        this.coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

        // the loader's own scope is cancelled together with the caller's job
        coroutineContext[Job]?.invokeOnCompletion { cause ->
            cancelScope(cause = cause)
        }

        // Must run before the continuation is stored, because the loadNextCandidate launched there
        // reads the helper built here.
        initWaterfall(
            waterfallRequest = waterfallRequest,
        )

        // The value returned is what resolveWaterfall later passes to the stored continuation's
        // resume.
        return wrapCallback { continuation ->
            storeContinuation(continuation = continuation)
        }
    }

    suspend fun initWaterfall(
        waterfallRequest: WaterfallResolveData,
    ) {
        @Suppress("NAME_SHADOWING")
        val waterfall: Waterfall = waterfallRequest.waterfall

        val instances = launchLoad(waterfallRequest.instances)

        // The helper gets a copy of the request carrying the filtered instance list, while the
        // resolver task below receives the unfiltered original request.
        this.waterfallResolverHelper = WaterfallResolverHelper(
            WaterfallResolveData(
                waterfallRequest.waterfall,
                instances,
                waterfallRequest.placementId,
                waterfallRequest.adType,
                waterfallRequest.customProperties,
                waterfallRequest.timeout,
            ),
            this.clock,
        )

        // Needs coroutineScope to exist already, so initWaterfall depends on start having built
        // it.
        this.resolverTask = WaterfallResolverTask(
            this.coroutineScope,
            waterfallRequest,
            this.waterfallResolverHelper,
            this.startAdapterLoad,
            this.timeoutPolicy,
        )

        this.logPrefix = "(${waterfallRequest.adType.value})"
        this.loadId = waterfall.adLifecycle.id
        this.customProperties = waterfallRequest.customProperties
        this.waterfall = waterfall
        this.placementId = waterfallRequest.placementId
        this.adType = waterfallRequest.adType
    }

    suspend fun resolveWaterfall() {
        this.isRunning = true
        // In-flight load jobs are cancelled unless the extra-time toggle is on and the resolver
        // task reports that it is running. The values are copied before the map is cleared, so the
        // cancelling loop works on a snapshot.
        if (!XMediatorToggles.waterfallExtraTime || this.resolverTask?.isRunning() != true) {
            waterfallResolverHelper.instancesByKey.values.toList().apply {
                waterfallResolverHelper.instancesByKey.clear()
                forEach { it.cancel() }
            }
        }

        val helper = waterfallResolverHelper

        // Server-bidding entries still pending are reported as bids together with the resolved
        // instances; entries without details get details built from the helper's lifecycle id,
        // placement and waterfall name.
        val serverBiddingInstancesList = helper.pending
            .toList()
            .filter {
                it.adapterConfiguration.mode == BiddingMode.SERVER_BIDDING
            }
            .map { resolution ->
                // source of the resolution, taken from the position of the bidding mode
                val source = when (resolution.adapterConfiguration.mode.ordinal) {
                    1 -> ResolutionSource.CLIENT_BIDDING
                    2 -> ResolutionSource.SERVER_BIDDING
                    else -> ResolutionSource.WATERFALL_RESULT
                }
                if (resolution.details == null) {
                    WaterfallInstanceResolution(
                        resolution.adapterConfiguration,
                        ResolutionDetails(helper.lifecycleId, helper.placementId, helper.waterfallName, source),
                    )
                } else {
                    resolution
                }
            }

        val bidEntries = (serverBiddingInstancesList + helper.resolvedInstances).map {
            BidEntry(it, BidValue(it.adapterConfiguration.price, it.adapterConfiguration.priority))
        }
        helper.clock.reportBids(bidEntries)

        // Every resolution still pending is recorded as a result entry through its outcome, after
        // the bids have been reported.
        helper.results.addAll(helper.pending.map { WaterfallEntry(it.outcome()) }.toList())

        // With no success the winning price is reported as null.
        val loadedAd = helper.success?.loadedAd()
        helper.clock.reportWinningPrice(loadedAd?.price)

        // The copy keeps later additions to helper.results out of the returned result.
        val waterfallsInstances = WaterfallInstancesResult(
            CollectionUtils.immutableCopy(helper.results),
            loadedAd,
            helper.success?.resolution,
            helper.success,
        )

        // loadAd runs before resume, so the caller gets the result only after the winning loadable
        // has been loaded and passed to the timeout policy.
        this.loadAd(
            waterfallResult = waterfallsInstances,
        )

        continuation?.resume(waterfallsInstances)
    }

    suspend fun loadAd(
        waterfallResult: WaterfallInstancesResult,
    ) {
        // Nothing happens without a success loadable, and a load result that yields no loaded ad
        // adds no candidate.
        waterfallResult.getSuccessLoadable()?.let { loadable ->
            val loadResult = startAdapterLoad.load(
                placementId,
                adType,
                waterfall,
                customProperties,
                waterfallResult.internalInstances,
                waterfallResult.instanceSuccess?.adapterConfiguration,
            )
            loadResult.loadedAd()?.let { loadedAd ->
                AdCandidate(loadResult, loadable, loadedAd)
            }?.also { candidate ->
                timeoutPolicy.addInstance(candidate)
            }
        }
    }

    suspend fun launchAdapter(
        resolution: WaterfallInstanceResolution,
    ) {
        // A new loader is built for each candidate, and the current activity is held weakly so the
        // loader does not keep it alive. A banner with no size throws inside this child job,
        // which, under the supervisor, fails only this load.
        val loaderAdapterLoad = AdapterLoader(
            context.appKey,
            context.adapterRegistry,
            context.settings,
            context.application,
            WeakReference(
                context.activityProvider.provide()
            ),
            when (context.adType) {
                AdType.APP_OPEN -> AppOpenLoader()
                AdType.BANNER -> BannerLoader(
                    context.bannerSize ?: error("Banner size should not be null")
                )
                AdType.INTERSTITIAL -> InterstitialLoader()
                AdType.REWARDED -> RewardedLoader()
                AdType.NATIVE -> NativeLoader()
            },
            DependencyContainer.timeProvider,
            context.eventsSamplingRepository,
            context.analyticsSink,
        )

        //Launch Job
        val job = coroutineScope.launch {
            loaderAdapterLoad.load(resolution, this@AdWaterfallLoader)
        }
        // The completion handler passes cancellation on to the loader through onLoadCancelled.
        job.invokeOnCompletion { cause ->
            onLoadCancelled(loadCallback = loaderAdapterLoad, cause = cause)
        }

        //Guardem el Job:instance id
        this@AdWaterfallLoader.waterfallResolverHelper.instancesByKey[resolution.adapterConfiguration.id] = job
        // Waits for the load job; loadNextCandidate already runs this call in its own launched
        // job.
        job.join()
    }

    /**
     * With live testing on and a non-blank selected network, only instances whose name equals it
     * are kept. For example, A, B, A with selection A gives both A entries, and a selection that
     * matches nothing gives an empty list.
     */
    private suspend fun AdWaterfallLoader.launchLoad(
        instances: List<AdapterConfiguration>,
    ): List<AdapterConfiguration> {
        val networkName = if (XMediatorToggles.liveTestingEnabled) {
            DependencyContainer.getSelectedNetwork.execute()
        } else {
            null
        }

        return if (!networkName.isNullOrBlank()) {
            instances.filter {
                it.name == networkName
            }
        } else {
            instances
        }
    }

    /**
     * A failed instance goes to the failure step, WaterfallLoadFailureLambda: it is recorded and,
     * for the current instance, the waterfall moves on to the next candidate, or, while isRunning
     * is set, it is handed to the resolver task.
     */
    override fun launchOnFailureJob(
        failureEmitter: LoadFailure,
    ) {
        logDebug {
            describeFailure(
                failureEmitter = failureEmitter,
            )
        }

        // The step runs in its own job on the scope, so the adapter's callback returns at once.
        coroutineScope.launch {
            WaterfallLoadFailureLambda(this@AdWaterfallLoader, failureEmitter)()
        }
    }

    /**
     * A loaded instance goes to the result step, WaterfallResultDelivery: it is recorded and the
     * waterfall resolved, or, while isRunning is set, handed to the resolver task.
     */
    override fun launchOnSuccessJob(
        successEmitter: LoadSuccess,
    ) {
        logInfo {
            describeSuccess(
                successEmitter = successEmitter,
            )
        }

        coroutineScope.launch {
            WaterfallResultDelivery(this@AdWaterfallLoader, successEmitter).deliver()
        }
    }

    /**
     * Both helpers pass a lambda to the logger, so the message and its formatting are built only
     * if the logger evaluates it.
     */
    private fun logDebug(
        lazyMessage: () -> String,
    ) {
        XMediatorLogger.debug(Category.waterfall) {
            formatDebug(
                block = lazyMessage,
            )
        }
    }

    private fun logInfo(
        lazyMessage: () -> String,
    ) {
        XMediatorLogger.info(Category.waterfall) {
            formatInfo(
                block = lazyMessage,
            )
        }
    }
}
