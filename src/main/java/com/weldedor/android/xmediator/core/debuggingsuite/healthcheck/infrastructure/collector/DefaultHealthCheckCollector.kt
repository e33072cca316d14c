/*
 * Records calls made on the SDK's public API as timestamped health-check events and, when enabled,
 * analyzes them into issues. Each public override builds an event through emitEvent, which drops
 * it while the gate is Disabled, stamps it with the clock and queues it on an unbounded channel.
 * One coroutine started in init drains that channel in order, stores each event in the repository
 * and, when the gate is Enabled with analysis on, reanalyzes the whole stored history. The result
 * is projected through the repository, turned into a state, logged by severity, handed to the
 * report service and, if the flags permit, to the badge notifier.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector

import android.content.Context
import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.mediation.adapters.DebuggingSuiteSupport
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.badge.HealthCheckBadgeNotifier
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdClosedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdCreatedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdOpportunityTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdShownEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdapterAlreadyInitializedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.EventTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitCompletedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitFailedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitStartedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsAdSpaceCappedCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsInitializedCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsReadyCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.LoadRequestedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.PurchaseTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.UserPropertiesChangedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.HealthCheckReportService
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.healthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer.HealthCheckAnalyzerFactory
import com.weldedor.android.xmediator.core.internal.Clock
import com.weldedor.android.xmediator.core.internal.MediationNetwork
import com.weldedor.android.xmediator.core.internal.AdPartner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The default scope pairs a SupervisorJob with an IO dispatcher limited to parallelism 1, so the
 * consumer loop never runs its work concurrently with itself and repository appends and analyses
 * happen one at a time.
 */
internal class DefaultHealthCheckCollector(
    private val gateResolver: HealthCheckGateResolver,
    private val timeProvider: Clock,
    private val analyzerFactory: HealthCheckAnalyzerFactory,
    private val repository: HealthCheckRepository,
    private val reportService: HealthCheckReportService,
    private val badgeNotifier: HealthCheckBadgeNotifier,
    private val applicationContext: Context,
    coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1)),
) : HealthCheckCollector {

    /**
     * UNLIMITED capacity means trySend in emitEvent is not refused for lack of space, so callers
     * never block or suspend on health-check work.
     */
    private val eventChannel = Channel<HealthCheckEvent>(Channel.UNLIMITED)
    init {
        // Events are consumed sequentially: stored, then analyzed when the gate allows it
        coroutineScope.launch {
            // The loop suspends while the channel is empty and handles events strictly in send
            // order; it ends only if the channel is closed or the scope is cancelled.
            for (event in eventChannel) {
                XMediatorLogger.debug(Category.healthCheck) {
                    event.toDebugLogLine()
                }
                // Every dequeued event is stored, even if analysis is off, so a later analysis
                // still sees the full history.
                repository.appendEvent(event)
                // The gate is read again here because it may have changed between emit time and
                // consumption; an event accepted while not Disabled can still skip analysis.
                val gateState = gateResolver.gateState.value
                if (gateState is HealthCheckGateState.Enabled && gateState.analysisEnabled) {
                    analyzeAndProject()
                }
            }
        }
    }
    /**
     * Creates a fresh analyzer per call and runs it over every stored event, not just the newest,
     * so the cost grows with the history length.
     */
    private fun analyzeAndProject() {
        val analyzer = analyzerFactory.create(applicationContext)
        val issues = analyzer.analyze(repository.events)
        // The issues stored and returned by the repository, not the raw analyzer output, feed the
        // state passed to the report and badge services.
        val projected = repository.updateIssues(issues)
        val state = HealthCheckState.of(
            issues = projected,
            initFailed = repository.initFailed.value,
        )
        // Logging uses the raw analyzer issues, so the logged counts can differ from the projected
        // list.
        logIssuesBySeverity(issues)
        // Auto-publish is attempted on every analysis regardless of the badge flags checked below.
        reportService.autoPublishIfNeeded(state)
        val gate = gateResolver.gateState.value
        // All three conditions must hold: for example, an Enabled gate with autoBadgeEnabled false
        // still publishes but never notifies the badge.
        val emitFlagsAllowBadge = gate is HealthCheckGateState.Enabled && gate.debuggingSuiteEnabled && gate.autoBadgeEnabled
        if (emitFlagsAllowBadge) {
            badgeNotifier.notifyIfNeeded(state)
        }
    }

    override fun adClosed(sdkInterface: SdkInterface, placementId: String?, adType: AdType) =
        emitEvent { time ->
            AdClosedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
                placementId = placementId,
                adType = adType,
            )
        }

    override fun adCreated(sdkInterface: SdkInterface, placementId: String, adType: AdType) =
        emitEvent { time ->
            AdCreatedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
                placementId = placementId,
                adType = adType,
            )
        }

    override fun adOpportunityTracked(sdkInterface: SdkInterface, adOpportunityEvent: AdOpportunityEvent) =
        emitEvent { time ->
            AdOpportunityTrackedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
                adType = adOpportunityEvent.adType,
                adSpace = adOpportunityEvent.adSpace,
            )
        }

    override fun adShown(
        sdkInterface: SdkInterface,
        placementId: String?,
        adType: AdType,
        adSpace: String?,
    ) = emitEvent { time ->
        AdShownEvent(
            timestamp = time,
            sdkInterface = sdkInterface,
            placementId = placementId,
            adType = adType,
            adSpace = adSpace,
        )
    }

    override fun adapterAlreadyInitialized(
        sdkInterface: SdkInterface,
        name: String,
    ) = emitEvent { time ->
        AdapterAlreadyInitializedEvent(
            timestamp = time,
            sdkInterface = sdkInterface,
            name = name,
        )
    }

    /**
     * customProperties becomes null both when the event has no properties and when its map is
     * empty, so analyzers see a single "no properties" shape.
     */
    override fun eventTracked(sdkInterface: SdkInterface, appEvent: AppEvent) =
        emitEvent { time ->
            EventTrackedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
                name = appEvent.name,
                properties = appEvent.properties?.all?.takeIf { it.isNotEmpty() },
            )
        }

    /**
     * Adapters whose base SDK already reports itself initialized produce their events before
     * InitCompletedEvent, so in channel order they always precede the completion event.
     */
    override fun initCompleted(sdkInterface: SdkInterface, partners: List<AdPartner>) {
        // Partners whose reflection fails, whose SDK is not initialized, or whose network is
        // unknown yield null and are dropped here.
        val initializedSdks = partners.mapNotNull { it.determineIfSdkIsInitialized() }
        initializedSdks.forEach { candidate ->
            adapterAlreadyInitialized(
                sdkInterface = SdkInterface.Simplified,
                name = candidate.key
            )
        }
        emitEvent { time ->
            InitCompletedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
            )
        }
    }

    override fun initFailed(sdkInterface: SdkInterface) =
        emitEvent { time ->
            InitFailedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
            )
        }

    /**
     * isCMPAutomationEnabled falls back to false when no consent information was given; userId is
     * null when user properties are absent.
     */
    override fun initStarted(sdkInterface: SdkInterface, initSettings: InitSettings, appKey: String?) =
        emitEvent { time ->
            InitStartedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
                test = initSettings.test,
                verbose = initSettings.verbose,
                userId = initSettings.userProperties?.userId,
                appKey = appKey,
                isCMPAutomationEnabled = initSettings.consentInformation?.isCMPAutomationEnabled ?: false,
            )
        }

    override fun isAdSpaceCappedChecked(
        sdkInterface: SdkInterface,
        adSpace: String,
        adType: AdType,
        result: Boolean,
    ) = emitEvent { time ->
        IsAdSpaceCappedCheckedEvent(
            timestamp = time,
            sdkInterface = sdkInterface,
            adSpace = adSpace,
            adType = adType,
            result = result,
        )
    }

    override fun isInitializedChecked(sdkInterface: SdkInterface, result: Boolean) =
        emitEvent { time ->
            IsInitializedCheckedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
                result = result,
            )
        }

    override fun isReadyChecked(
        sdkInterface: SdkInterface,
        placementId: String?,
        adType: AdType,
        result: Boolean,
    ) = emitEvent { time ->
        IsReadyCheckedEvent(
            timestamp = time,
            sdkInterface = sdkInterface,
            placementId = placementId,
            adType = adType,
            result = result,
        )
    }

    override fun loadRequested(sdkInterface: SdkInterface, placementId: String, adType: AdType) =
        emitEvent { time ->
            LoadRequestedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
                placementId = placementId,
                adType = adType,
            )
        }

    /**
     * amount joins the value and currency with a space, e.g. amount 4.99 and currency "USD" give
     * "4.99 USD".
     */
    override fun purchaseTracked(sdkInterface: SdkInterface, purchaseEvent: PurchaseEvent) =
        emitEvent { time ->
            PurchaseTrackedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
                sku = purchaseEvent.sku,
                name = purchaseEvent.name,
                price = "${purchaseEvent.amount} ${purchaseEvent.currency}",
            )
        }

    /**
     * customProperties is null when the user's custom property map is empty.
     */
    override fun userPropertiesChanged(sdkInterface: SdkInterface, userProperties: UserProperties) =
        emitEvent { time ->
            UserPropertiesChangedEvent(
                timestamp = time,
                sdkInterface = sdkInterface,
                userId = userProperties.userId,
                customProperties = userProperties.customProperties.all.takeIf { it.isNotEmpty() },
            )
        }

    /**
     * Shared by every override; the builder receives the timestamp so each event type is built
     * only after the gate check passes.
     */
    private fun emitEvent(function: (Long) -> HealthCheckEvent) {
        val gate = gateResolver.gateState.value
        // Only Disabled drops the event here; any other gate state queues it, while analysis is
        // decided later by the consumer.
        if (gate is HealthCheckGateState.Disabled) {
            XMediatorLogger.debug(Category.healthCheck) {
                "HealthCheck disabled, ignoring event"
            }
            return
        }
        // The time is taken on the caller's thread at emit time, so a backlog in the consumer does
        // not shift event timestamps.
        val time = timeProvider.now()
        val event = function(time)
        // The return value of trySend is ignored; with unlimited capacity only a closed channel
        // would reject the event.
        eventChannel.trySend(event)
    }

    // Resolves the known network of a partner whose base SDK reports itself as already initialized
    private fun AdPartner.determineIfSdkIsInitialized(): MediationNetwork? {
        // Loads the adapter class by name and instantiates it with its no-arg constructor; a
        // missing class, failed construction or any other exception yields null.
        val initializeWithoutSdkClass =
            try {
                val clazz = Class.forName(className)
                // The safe cast gives null for adapters that do not implement
                // DebuggingSuiteSupport, which then count as not initialized.
                clazz.newInstance() as? DebuggingSuiteSupport
            } catch (_: Exception) {
                null
            }

        // The comparison with true treats a null instance the same as a false answer.
        if (initializeWithoutSdkClass?.isBaseSdkInitialized(applicationContext) == true) {
            val networkNameFromConfig = params["med_key"] as? String
            return if (networkNameFromConfig != null) {
                // Locale.ENGLISH keeps the lowercasing independent of the device locale; for
                // example "SomeNet" becomes "somenet" before matching known network keys, and no
                // match returns null.
                val normalizedName = networkNameFromConfig.lowercase(Locale.ENGLISH)
                MediationNetwork.knownNetworks.find { it.key == normalizedName }
            } else {
                null
            }
        }

        return null
    }

    private fun logIssuesBySeverity(issues: List<HealthCheckIssueState>) {
        // Groups issues by severity so each severity's ids can be listed in one pass.
        val bySeverity = issues.groupBy { issue -> issue.severity }
        XMediatorLogger.debug(Category.healthCheck) {
            // For example, issues a and b as CRITICAL plus c as INFO log "HealthCheck analysis
            // completed: 3 issues - Critical: a,b - Warning: (none) - Info: c".
            buildString {
                append("HealthCheck analysis completed: ")
                append(issues.size)
                append(" issues - Critical: ")
                append(formatIssuesBySeverity(bySeverity, HealthCheckIssueSeverity.CRITICAL))
                append(" - Warning: ")
                append(formatIssuesBySeverity(bySeverity, HealthCheckIssueSeverity.WARNING))
                append(" - Info: ")
                append(formatIssuesBySeverity(bySeverity, HealthCheckIssueSeverity.INFO))
            }
        }
    }

    /**
     * Joins the ids of one severity with commas, or returns "(none)" when that severity has no
     * entry in the grouped map.
     */
    private fun formatIssuesBySeverity(
        bySeverity: Map<HealthCheckIssueSeverity, List<HealthCheckIssueState>>,
        severity: HealthCheckIssueSeverity,
    ) = bySeverity[severity]
        ?.joinToString(",") { it.id }
        ?: "(none)"
}
