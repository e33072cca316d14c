/*
 * Describes the request body that reports a waterfall's outcome, serialized under JsonKey names;
 * most fields are private, so only placementId, type and nextPhase can be read from Kotlin.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * Short keys map to longer property names: lcs is the lifecycle scope, lts the lifetime scope, sns
 * the session scope, tfs the behavioral stats time series, lss the last sessions report and
 * context the pricing context. The winning instance, lts, discarded bid instances, sns, cache,
 * waterfall_info, tfs, lss and context may be null. The waterfall result, extra instances and the
 * three maps must always be supplied, though they can be empty.
 */
internal data class WaterfallResultRequestDTO(
    @SerializedName("session_id") private val sessionId: String,
    @SerializedName("app") private val appInfo: AppInfoDTO,
    @SerializedName("sdk") private val sdkInfo: SdkInfoDto,
    @SerializedName("placement_id") val placementId: String,
    @SerializedName("lifecycle_id") private val lifecycleId: String,
    @SerializedName("waterfall_id") private val waterfallId: String,
    @SerializedName("test") private val test: Boolean,
    @SerializedName("verbose") private val verbose: Boolean,
    @SerializedName("waterfall_result") private val waterfall: List<WaterfallInstanceDto>,
    @SerializedName("winning_instance") private val winningInstance: WaterfallInstanceDto?,
    @SerializedName("custom_event_properties") private val customEventProperties: Map<String, Any?>,
    @SerializedName("user_properties") private val userProperties: UserPropertiesDto,
    @SerializedName("type") val type: String,
    @SerializedName("device") private val device: DeviceDTO,
    @SerializedName("stats") private val stats: Map<String, Any?>,
    @SerializedName("notify_params") private val notifyParams: Map<String, Any?>,
    @SerializedName("extra_instances") private val extraInstances: List<WaterfallInstanceDto>,
    @SerializedName("extra_instances_type") private val extraInstanceType: String,
    @SerializedName("instance_result_type") private val waterfallResultType: String,
    @SerializedName("consent") private val consentInformation: ConsentDto,
    @SerializedName("lcs") private val lifecycleScope: LifecycleScopeDto,
    @SerializedName("lts") private val lifetimeScope: CacheStatsDto?,
    @SerializedName("next_phase") val nextPhase: PhaseDto,
    @SerializedName("discarded_bid_instances") private val discardedCachedInstances: List<DiscardedCachedInstanceDto>?,
    @SerializedName("sns") private val sessionScopeDto: SessionScopeDto?,
    @SerializedName("cache") private val cachesState: CachesStateDto?,
    @SerializedName("waterfall_info") private val waterfallInfo: WaterfallInfoDto?,
    @SerializedName("tfs") private val behavioralStatsReportTimeSeries: List<PurchaseStats>?,
    @SerializedName("lss") private val lastSessionsReport: List<SessionReportDto>?,
    @SerializedName("context") private val userContext: UserContextDto?

)
