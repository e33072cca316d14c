/*
 * Builds a full-screen loadable by walking ad sources across several formats, and watches those
 * sources for better ads while a listener is set. load() detaches any running notifier and gathers
 * the non-empty available ads per format. It then asks loadCoordinator for a rule, builds an
 * IafSequenceIterator from it, and wraps the first step in an IafFullscreenLoadable that becomes
 * the stored loadable and state. setListener() attaches an AdLoadNotifier whose updates come back
 * through onStateChanged() and are forwarded to the listener. Because load() detaches the notifier
 * and never reattaches it, updates resume only on the next setListener() call.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.getValue
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import unnamed.ta1

internal class BetterAdObserver(
    private val adType: AdFormat,
    private val sourcesByType: LinkedHashMap<AdFormat, InstanceCache>,
    private val overridesByType: LinkedHashMap<AdFormat, AdOverrides?>,
    private val adTypes: MutableList<AdFormat>,
    private val placementResolver: ta1,
    private val defaultState: WaterfallRequest,
    private val loadCoordinator: IafRuleSelector,
    private val sessionId: String,
    private val sourceFactory: SourceFactory,
    private val loadReporter: CoroutineDispatchers,
    private val loadGate: LoadGate,
) : AdObserverSource,
    AdSourceListener,
    AdObserverCallback {
    /**
     * Handed to each new adapter as its legacyShowListener inside load(), so it must be set before
     * load() to take effect.
     */
    var pendingLoadable: Any? = null
    /**
     * Written by load() from the first step and by onStateChanged(); while null, currentState
     * reports defaultState.
     */
    private var latestState: WaterfallRequest? = null
    /**
     * Starts as EmptyNativeAdapter and keeps the last built adapter; load() returns it when the
     * iterator yields no step.
     */
    private var loadable: Loadable = EmptyNativeAdapter()
    private var activeNotifier: AdLoadNotifier? = null
    private var listener: BetterAdListener? = null
    override val currentState: WaterfallRequest get() = latestState ?: defaultState

    /**
     * Clearing the listener and detaching the notifier stops every later onStateChanged forward,
     * because the notifier's observer is nulled.
     */
    override fun reset() {
        listener = null
        detachNotifier()
    }

    override fun load(): Loadable {
        // The gate is told first, and the notifier is detached before any source is read, so no
        // update can reach this observer while a new request is built.
        loadGate.onLoadStarted()
        detachNotifier()
        // Keeps only formats with at least one available ad; mapValues keeps the insertion order
        // of sourcesByType.
        val allSourcesAvailable =
            sourcesByType
                .mapValues { it.value.availableAds() }
                .filterValues { it.isNotEmpty() }

        // Key of the first available ad of this observer's own format, or null when that format
        // has none.
        val firstActives =
            allSourcesAvailable[adType]?.firstOrNull()?.let {
                SourceKey(it.instance.provider, it.instance.config.instanceId)
            }
        // onRuleMatched fires only when a rule is found, reporting whether the own format had an
        // ad.
        val currentRequest = loadCoordinator.selectFromRules(adTypes, firstActives, allSourcesAvailable)?.also {
            loadGate.onRuleMatched(firstActives != null)
        }

        // Without a matching rule, only this observer's own ad type is tried.
        val sequence =
            currentRequest?.let {
                IafSequenceIterator(
                    adTypes = it.adTypes,
                    adRequest = it,
                    sourcesByType = sourcesByType,
                    overridesByType = overridesByType,
                    placementResolver = placementResolver,
                    sessionId = sessionId,
                )
            } ?: IafSequenceIterator(
                adTypes = listOf(adType),
                adRequest = null,
                sourcesByType = sourcesByType,
                overridesByType = overridesByType,
                placementResolver = placementResolver,
                sessionId = sessionId,
            )

        // Skip-ad is on only for rewarded ads chosen through a matched rule; the single-format
        // fallback never enables it.
        val enableSkipAd = currentRequest != null && adType == AdFormat.rewarded

        // When the iterator has no first step, result stays null and neither latestState nor
        // loadable changes.
        val result =
            sequence.nextStep().getValue()?.let { step ->
                IafFullscreenLoadable(
                    adSequenceStep = step,
                    iterator = sequence,
                    placementResolver = placementResolver,
                    overridesByType = overridesByType,
                    enableSkipAd = enableSkipAd,
                    sourceFactory = sourceFactory,
                    adSource = MediationAdSource(adType),
                    loadReporter = loadReporter,
                ).also { adapter ->
                    adapter.legacyShowListener = pendingLoadable
                    latestState = step.waterfallRequest
                    loadable = adapter
                }
            }

        // Falls back to the adapter from an earlier load(), or to EmptyNativeAdapter if none ever
        // succeeded.
        return result ?: loadable
    }

    /**
     * Does nothing when defaultState has no active instance or when the better-ad notification
     * toggle is off.
     */
    fun attachNotifier() {
        val activeAdCache = defaultState.activeInstance() ?: return
        val activeIdentifier =
            SourceKey(
                provider = activeAdCache.provider,
                instance = activeAdCache.config.instanceId,
            )
        val notifier =
            sourcesByType.values.toList().takeIf { XMediatorToggles.isBetterAdLoadNotificationEnabled() }?.let {
                AdLoadNotifier(
                    sources = it,
                    activeIdentifier = activeIdentifier,
                )
            } ?: return

        activeNotifier = notifier
        notifier.observer = this
        // Existing best ads are fed in before subscribing, so ads already cached are compared
        // against the active identifier too.
        notifier.sources.forEach { adSource ->
            val ad = adSource.bestAd()
            if (ad != null) {
                notifier.onAdded(ad)
            }
        }
        notifier.sources.forEach { source ->
            source.addListener(notifier)
        }
        XMediatorLogger.debug(Category.betterAdObserver) { startedMessage() }
    }

    /**
     * Unsubscribes from every source and clears the observer link; the stopped message is logged
     * even if no notifier was active.
     */
    fun detachNotifier() {
        activeNotifier?.let { notifier ->
            notifier.sources.forEach { source ->
                source.removeListener(notifier)
            }
            notifier.observer = null
        }
        activeNotifier = null
        XMediatorLogger.debug(Category.betterAdObserver) { stoppedMessage() }
    }

    /**
     * Every call attaches a notifier, so setListener() is what restarts notifications after
     * load().
     */
    override fun setListener(listener: BetterAdListener) {
        this.listener = listener
        attachNotifier()
    }

    override fun onStateChanged(state: WaterfallRequest) {
        // Logging runs before latestState is overwritten, so the message shows the old active
        // instance next to the new one.
        XMediatorLogger.info(Category.betterAdObserver) { describeUpdate(this, state) }
        latestState = state
        listener?.onStateUpdated(state)
    }

    companion object {
        /**
         * Renders both sides as SourceKey values; with no previous state the old side prints as
         * null.
         */
        private fun describeUpdate(
            observer: BetterAdObserver,
            newState: WaterfallRequest,
        ): String =
            "Update value ${observer.latestState?.activeInstance()?.let {
                SourceKey(
                    provider = it.provider,
                    instance = it.config.instanceId,
                )
            }} to ${newState.activeInstance()?.let {
                SourceKey(
                    provider = it.provider,
                    instance = it.config.instanceId,
                )
            }}"
        private fun startedMessage() = "BetterAdObserver started"

        private fun stoppedMessage() = "BetterAdObserver stopped"
    }

    override fun getLoadable(): Loadable = loadable
}
