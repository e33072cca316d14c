/*
 * Turns health-check state from the service into UI flows: severity counts for a summary, and
 * three collapsible issue sections with their evidence. uiState combines the service's state flow
 * with a locally held map of expanded sections, so either a new state or a section toggle rebuilds
 * all sections. User actions run as coroutines on the owned scope, which onCleared cancels.
 * Sharing reads one snapshot of the current state and publishes it through a shared flow. Each
 * evidence entry becomes a typed UI item by checking keys of its info map in a fixed order.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.HealthCheckShareInfo
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.service.HealthCheckService
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.EvidenceItemUI
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.HealthCheckSummaryUi
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.HealthCheckUiState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.IssueSection
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.SdkIssue
import com.weldedor.android.xmediator.core.internal.ConfigMapHolder
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.MediationNetworkMapping
import com.weldedor.android.xmediator.core.internal.MediationNetwork
import com.weldedor.android.xmediator.core.internal.MediationNetworkMappingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

internal class HealthCheckViewModel(
    private val healthCheckService: HealthCheckService,
    private val mediationNetworkMappingService: MediationNetworkMappingService,
    private val coroutineScope: CoroutineScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)
) : HealthCheckContract {

    /**
     * buildSection looks issues up here by issue id; an id with no entry gets an empty list of
     * mappings.
     */
    private val networkMappings: Map<String, List<MediationNetworkMapping>> = emptyMap()

    /**
     * Every section starts expanded; onClicked flips one entry and the new map feeds uiState
     * through combine.
     */
    private val expandedSections = MutableStateFlow(
        mapOf(
            IssueSection.Type.BLOCKING to true,
            IssueSection.Type.RECOMMENDED to true,
            IssueSection.Type.INFORMATIVE to true
        )
    )

    /**
     * Counts issues per severity on each state emission, e.g. CRITICAL, CRITICAL, INFO gives high
     * 2, mid 0, low 1.
     */
    override val healthCheckSummary: Flow<HealthCheckSummaryUi> =
        healthCheckService.observeState().map { state ->
            when (state) {
                is HealthCheckState.InitFailed -> HealthCheckSummaryUi.InitFailed
                is HealthCheckState.Ready -> {
                    val issues = state.issues.values
                    HealthCheckSummaryUi.Success(
                        highPriorityCount = issues.count { it.severity == HealthCheckIssueSeverity.CRITICAL },
                        midPriorityCount = issues.count { it.severity == HealthCheckIssueSeverity.WARNING },
                        lowPriorityCount = issues.count { it.severity == HealthCheckIssueSeverity.INFO }
                    )
                }
            }
        }

    /**
     * combine emits only after both sources have a value. expandedSections, being a StateFlow, has
     * one at once, so the first service state yields sections right away.
     */
    override val uiState: Flow<HealthCheckUiState> = healthCheckService.observeState()
        .combine(expandedSections) { state, expandedMap ->
            buildIssueSections(state, expandedMap)
        }

    /**
     * No replay or buffer is configured, so a share event emitted while nothing collects shareInfo
     * is dropped rather than held for a later collector.
     */
    private val shareEvents = MutableSharedFlow<HealthCheckShareInfo>()

    override val shareInfo: Flow<HealthCheckShareInfo> = shareEvents.asSharedFlow()

    override val isHealthCheckEnabled: Flow<Boolean> =
        healthCheckService.isHealthCheckEnabled()

    override val isAutoBadgeOptionVisible: Flow<Boolean> =
        healthCheckService.isAutoBadgeOptionVisible()

    override val isAutoBadgeEnabledByUser: Flow<Boolean> =
        healthCheckService.isAutoBadgeEnabledByUser()

    override fun onAutoBadgeToggled(enabled: Boolean) {
        // Runs on the owned scope, which defaults to the main dispatcher; once onCleared has
        // cancelled that scope, launched work no longer runs.
        coroutineScope.launch {
            healthCheckService.setAutoBadgeEnabledByUser(enabled)
        }
    }

    override fun onCleared() {
        coroutineScope.cancel()
    }

    override fun onClicked(type: IssueSection.Type) {
        // A type missing from the map counts as expanded, so its first click collapses it;
        // BLOCKING goes true, false, true over two clicks.
        expandedSections.update { current ->
            current.toMutableMap().apply { put(type, !(get(type) ?: true)) }
        }
    }

    override fun onShareClicked() {
        coroutineScope.launch {
            // first() takes a single current snapshot and stops collecting, so the shared info
            // reflects the state at click time only.
            val state = healthCheckService.observeState().first()
            shareEvents.emit(HealthCheckShareInfo.from(state))
        }
    }

    private fun buildIssueSections(
        state: HealthCheckState,
        expanded: Map<IssueSection.Type, Boolean>
    ): HealthCheckUiState {
        // A failed init skips grouping entirely and shows the failed UI state instead of empty
        // sections.
        if (state is HealthCheckState.InitFailed) return HealthCheckUiState.initFailed()

        // A severity with no issues has no key, so its lookup is null and buildSection turns that
        // into an empty section.
        val issuesBySeverity = state.issues.values.groupBy { it.severity }
        return HealthCheckUiState(
            blockingSection = buildSection(
                HealthCheckIssueSeverity.CRITICAL,
                issuesBySeverity[HealthCheckIssueSeverity.CRITICAL],
                expanded
            ),
            recommendedSection = buildSection(
                HealthCheckIssueSeverity.WARNING,
                issuesBySeverity[HealthCheckIssueSeverity.WARNING],
                expanded
            ),
            informativeSection = buildSection(
                HealthCheckIssueSeverity.INFO,
                issuesBySeverity[HealthCheckIssueSeverity.INFO],
                expanded
            )
        )
    }

    private fun buildSection(
        severity: HealthCheckIssueSeverity,
        issues: List<HealthCheckIssueState>?,
        expanded: Map<IssueSection.Type, Boolean>
    ): IssueSection {
        // Fixes which UI section each severity lands in; the same type is the key into the
        // expansion map.
        val sectionType = when (severity) {
            HealthCheckIssueSeverity.CRITICAL -> IssueSection.Type.BLOCKING
            HealthCheckIssueSeverity.WARNING -> IssueSection.Type.RECOMMENDED
            HealthCheckIssueSeverity.INFO -> IssueSection.Type.INFORMATIVE
        }
        // A null issue list and an empty one both produce an empty section.
        val sdkIssues = issues?.map { issue ->
            SdkIssue(
                title = issue.title,
                description = issue.description,
                evidence = issue.evidence.map { it.toEvidenceItem() },
                networkMappings = networkMappings[issue.id].orEmpty(),
                severity = issue.severity
            )
        } ?: emptyList()

        return IssueSection(
            sectionType,
            sdkIssues,
            expanded[sectionType] ?: true
        )
    }

    /**
     * Adapter names are lowercased with Locale.ENGLISH before matching network keys, so the result
     * does not depend on the device locale. For a raw "Foo" matching a known key "foo", the name
     * comes from the config map entry for "foo", or from a new mapping built from the key when no
     * entry exists.
     */
    private fun HealthCheckIssueEvidence.toEvidenceItem(): EvidenceItemUI {
        // Adapters that are not known keep the name as reported
        val adapterName = info["adapter"]?.toString()?.let { rawName ->
            MediationNetwork.knownNetworks.firstOrNull { it.key == rawName.lowercase(Locale.ENGLISH) }
                ?.let { adapter -> ConfigMapHolder.configMap[adapter.key] ?: MediationNetworkMapping(adapter.key, emptyMap()) }
                ?.name
                ?: rawName
        }
        val adType = info["adType"]?.toString()
        val event = info["event"]?.toString()
        val purchase = info["purchase"]?.toString()
        val userId = info["userId"]?.toString()
        // Only a Map value is formatted, as "a=1, b=2" with joinToString's default separator; any
        // other type becomes null.
        val customProperties = (info["customProperties"] as? Map<*, *>)?.entries?.joinToString { "${it.key}=${it.value}" }

        // The first matching key wins, in the order adapter, adType, event, purchase, then user
        // data. Info holding both "adType" and "event" becomes an ad-type item, and the event is
        // ignored.
        return when {
            adapterName != null -> {
                EvidenceItemUI.AdapterEvidenceItemUI(count, adapterName)
            }
            adType != null -> {
                EvidenceItemUI.AdTypeEvidenceItemUI(
                    count,
                    adType,
                    info["placementId"]?.toString()
                )
            }
            event != null -> {
                // Event properties are formatted like customProperties; a missing or non-Map value
                // leaves them null.
                EvidenceItemUI.EventEvidenceItemUI(
                    count,
                    event,
                    (info["properties"] as? Map<*, *>)?.entries?.joinToString { "${it.key}=${it.value}" }
                )
            }
            purchase != null -> {
                // The price is optional and stays null when the info has no "price" key.
                EvidenceItemUI.PurchaseEvidenceItemUI(
                    count,
                    purchase,
                    info["price"]?.toString()
                )
            }
            // Either field alone is enough; the other is passed as null.
            userId != null || customProperties != null -> {
                EvidenceItemUI.UserPropertiesEvidenceItemUI(
                    count,
                    userId,
                    customProperties
                )
            }
            else -> {
                // Info with none of the recognised keys still shows its occurrence count.
                EvidenceItemUI.GenericEvidenceItemUI(count)
            }
        }
    }
}
