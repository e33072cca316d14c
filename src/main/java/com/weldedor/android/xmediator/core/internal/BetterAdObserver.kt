/*
 * Builds a full-screen loadable by walking ad sources across several formats, and watches those
 * sources for better ads while a listener is set. load() detaches any running notifier and gathers
 * the non-empty available ads per format. It then asks loadCoordinator for a rule, builds an
 * IafSequenceIterator from it, and wraps the first step in an IafFullscreenLoadable that becomes
 * the stored loadable and state. observe() attaches a BetterAdObserver2 notifier whose updates come
 * back through onStateChanged() and are forwarded to the listener. Because load() detaches the
 * notifier and never reattaches it, updates resume only on the next observe() call. It is the ad
 * an IAF repository hands its request: instance() is the current state, and the loadable to show
 * is built at show time (showLoadable() is load()).
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.core.value
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope

internal class BetterAdObserver(
    private val adType: AdFormat,
    private val sourcesByType: LinkedHashMap<AdFormat, AdCache>,
    private val fillersByType: LinkedHashMap<AdFormat, AdUnitStatus>,
    private val adTypes: List<AdSequence>,
    private val scope: CoroutineScope,
    private val defaultState: AdPlacement,
    private val loadCoordinator: RuleSelector,
    private val sessionId: String,
    private val viewabilityConfig: ViewabilityConfigService,
    private val dispatchers: CoroutineDispatchers,
    private val loadGate: AdCallbacks,
) : BannerResultCallback,
    ObservableAdResult,
    ShowListenerHolder {
    /**
     * Handed to each new adapter as its legacyShowListener inside load(), so it must be set before
     * load() to take effect.
     */
    override var showListener: ShowListener? = null
    /**
     * Written by load() from the first step and by onStateChanged(); while null, currentState
     * reports defaultState.
     */
    private var latestState: AdPlacement? = null
    /**
     * Starts as EmptyNativeAdapter and keeps the last built adapter; load() returns it when the
     * iterator yields no step.
     */
    private var loadable: Loadable = EmptyNativeAdapter()
    private var activeNotifier: BetterAdObserver2? = null
    private var listener: BetterAdListener? = null
    val currentState: AdPlacement get() = latestState ?: defaultState

    /**
     * Clearing the listener and detaching the notifier stops every later onStateChanged forward,
     * because the notifier's observer is nulled.
     */
    override fun stopObserving() {
        listener = null
        detachNotifier()
    }

    fun load(): Loadable {
        // The gate is told first, and the notifier is detached before any source is read, so no
        // update can reach this observer while a new request is built.
        loadGate.onLoadStarted()
        detachNotifier()
        // Keeps only formats with at least one available ad; mapValues keeps the insertion order
        // of sourcesByType.
        val allSourcesAvailable =
            sourcesByType
                .mapValues { it.value.getInstances() }
                .filterValues { it.isNotEmpty() }

        // Key of the first available ad of this observer's own format, or null when that format
        // has none.
        val firstActives =
            allSourcesAvailable[adType]?.firstOrNull()?.let {
                InstanceValue(it.instance.ecpm, it.instance.config.priority)
            }
        // onRuleMatched fires only when a rule is found, reporting whether the own format had an
        // ad.
        val currentRequest = loadCoordinator.selectRule(adTypes, firstActives, allSourcesAvailable)?.also {
            loadGate.onRuleMatched(firstActives != null)
        }

        // Without a matching rule, only this observer's own ad type is tried.
        val sequence =
            currentRequest?.let {
                IafSequenceIterator(
                    sequenceKeys = it.chain,
                    fallbackStrategy = it,
                    caches = sourcesByType,
                    adapterLookup = fillersByType,
                    scope = scope,
                    placementId = sessionId,
                )
            } ?: IafSequenceIterator(
                sequenceKeys = listOf(adType),
                fallbackStrategy = null,
                caches = sourcesByType,
                adapterLookup = fillersByType,
                scope = scope,
                placementId = sessionId,
            )

        // Skip-ad is on only for rewarded ads chosen through a matched rule; the single-format
        // fallback never enables it.
        val enableSkipAd = currentRequest != null && adType == AdFormat.rewarded

        // When the iterator has no first step, result stays null and neither latestState nor
        // loadable changes.
        val result =
            sequence.findNextReadyAd().value?.let { step ->
                // Positional: the loadable is Java (step, iterator, scope, fillers, skip-ad,
                // viewability settings, ad format, dispatchers).
                IafFullscreenLoadable(
                    step,
                    sequence,
                    scope,
                    fillersByType,
                    enableSkipAd,
                    viewabilityConfig,
                    adType,
                    dispatchers,
                ).also { adapter ->
                    adapter.legacyShowListener = showListener
                    latestState = step.group
                    loadable = adapter
                }
            }

        // Falls back to the adapter from an earlier load(), or to EmptyNativeAdapter if none ever
        // succeeded.
        return result ?: loadable
    }

    /**
     * Detaches any current notifier first; attaches none when defaultState has no active instance
     * or when the better-ad notification toggle is off.
     */
    fun attachNotifier() {
        detachNotifier()
        val activeAdCache = defaultState.currentInstance() ?: return
        val activeIdentifier = InstanceValue(activeAdCache.ecpm, activeAdCache.config.priority)
        val notifier =
            sourcesByType.values.toList().takeIf { XMediatorToggles.isBetterAdLoadNotificationEnabled }?.let {
                BetterAdObserver2(it, activeIdentifier)
            } ?: return

        activeNotifier = notifier
        notifier.listener = this
        // Existing best ads are fed in before subscribing, so ads already cached are compared
        // against the active identifier too.
        notifier.sources.forEach { adSource ->
            val ad = adSource.peekBest()
            if (ad != null) {
                notifier.onAdded(ad)
            }
        }
        notifier.sources.forEach { source ->
            source.registerObserver(notifier)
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
                source.unregisterObserver(notifier)
            }
            notifier.listener = null
        }
        activeNotifier = null
        XMediatorLogger.debug(Category.betterAdObserver) { stoppedMessage() }
    }

    /**
     * Every call attaches a notifier, so observe() is what restarts notifications after
     * load().
     */
    override fun observe(listener: BetterAdListener) {
        this.listener = listener
        attachNotifier()
    }

    fun onStateChanged(state: AdPlacement) {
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
            newState: AdPlacement,
        ): String =
            "Update value ${observer.latestState?.currentInstance()?.let {
                InstanceLabel(it.config.instanceId, it.networkName())
            }} to ${newState.currentInstance()?.let {
                InstanceLabel(it.config.instanceId, it.networkName())
            }}"
        private fun startedMessage() = "BetterAdObserver started"

        private fun stoppedMessage() = "BetterAdObserver stopped"
    }

    override fun instance(): AdPlacement = currentState

    override fun loadable(): Loadable = loadable

    override fun showLoadable(): Loadable = load()
}
