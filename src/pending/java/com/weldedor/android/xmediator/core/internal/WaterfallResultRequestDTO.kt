/*
 * Describes the request body that reports a waterfall's outcome, serialized under JsonKey names;
 * most fields are private, so only placementId, type and nextPhase can be read from Kotlin.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

/**
 * Short keys map to longer property names: lcs is the lifecycle scope, lts the lifetime scope, sns
 * the session scope, tfs the behavioral stats time series, lss the last sessions report and
 * context the pricing context. The winning instance, lts, discarded bid instances, sns, cache,
 * waterfall_info, tfs, lss and context may be null. The waterfall result, extra instances and the
 * three maps must always be supplied, though they can be empty.
 */
data class WaterfallResultRequestDTO(
    @JsonKey("session_id") private val sessionId: String,
    @JsonKey("app") private val appInfo: AppInfoDTO,
    @JsonKey("sdk") private val sdkInfo: SdkInfoDto,
    @JsonKey("placement_id") val placementId: String,
    @JsonKey("lifecycle_id") private val lifecycleId: String,
    @JsonKey("waterfall_id") private val waterfallId: String,
    @JsonKey("test") private val test: Boolean,
    @JsonKey("verbose") private val verbose: Boolean,
    @JsonKey("waterfall_result") private val waterfall: List<WaterfallInstanceDto>,
    @JsonKey("winning_instance") private val winningInstance: WaterfallInstanceDto?,
    @JsonKey("custom_event_properties") private val customEventProperties: Map<String, Any?>,
    @JsonKey("user_properties") private val userProperties: UserPropertiesDto,
    @JsonKey("type") val type: String,
    @JsonKey("device") private val device: DeviceDto,
    @JsonKey("stats") private val stats: Map<String, Any?>,
    @JsonKey("notify_params") private val notifyParams: Map<String, Any?>,
    @JsonKey("extra_instances") private val extraInstances: List<WaterfallInstanceDto>,
    @JsonKey("extra_instances_type") private val extraInstanceType: String,
    @JsonKey("instance_result_type") private val waterfallResultType: String,
    @JsonKey("consent") private val consentInformation: ConsentDto,
    @JsonKey("lcs") private val lifecycleScope: LifecycleScopeDto,
    @JsonKey("lts") private val lifetimeScope: CacheStatsDto?,
    @JsonKey("next_phase") val nextPhase: NextPhaseDto,
    @JsonKey("discarded_bid_instances") private val discardedCachedInstances: List<DiscardedCachedInstanceDto>?,
    @JsonKey("sns") private val sessionScopeDto: SessionScopeDto?,
    @JsonKey("cache") private val cachesState: CachesStateDto?,
    @JsonKey("waterfall_info") private val waterfallInfo: WaterfallInfoDto?,
    @JsonKey("tfs") private val behavioralStatsReportTimeSeries: List<PurchaseStats>?,
    @JsonKey("lss") private val lastSessionsReport: List<SessionReportDto>?,
    @JsonKey("context") private val userContext: PricingContext?

)
