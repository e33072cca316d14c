/*
 * Describes the JSON body of a waterfall request. Each property is written under the key in its
 * JsonKey annotation, so renaming a Kotlin property keeps the wire format, while editing a key
 * string changes it. The short keys lts, lcs, sns, tfs and lss carry the lifetime, lifecycle and
 * session scopes, the time series stats and the last sessions reports. Nullable fields hold
 * sections that may be absent.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

/**
 * The stats, prebids, customProperties and userProperties fields are non-null, so callers must
 * always supply them, even when they are empty.
 */
@Suppress("LongParameterList")
data class WaterfallRequestDTO(
    @field:JsonKey("session_id") val sessionId: String,
    @field:JsonKey("app") val app: AppInfoDTO,
    @field:JsonKey("sdk") val sdk: SdkInfoDto,
    @field:JsonKey("placement_id") val placementId: String,
    @field:JsonKey("lifecycle_id") val lifecycleId: String,
    @field:JsonKey("type") val type: String,
    @field:JsonKey("test") val test: Boolean,
    @field:JsonKey("verbose") val verbose: Boolean,
    @field:JsonKey("stats") val stats: Map<String, Any?>,
    @field:JsonKey("prebids") val prebids: List<PrebidDto>,
    @field:JsonKey("device") val device: DeviceDto?,
    @field:JsonKey("app_status") val appStatus: AppStatusDto?,
    @field:JsonKey("placement_size") val placementSize: PlacementSizeDTO?,
    @field:JsonKey("user_properties") val userProperties: UserPropertiesDto,
    @field:JsonKey("custom_event_properties") val customProperties: Map<String, Any?>,
    @field:JsonKey("consent") val consentInformation: ConsentDto,
    @field:JsonKey("lts") val lifetimeScopeDto: CacheStatsDto?,
    @field:JsonKey("lcs") val lifecycleScopeDto: LifecycleScopeDto,
    @field:JsonKey("sns") val sessionScopeDto: SessionScopeDto?,
    @field:JsonKey("cache") val cachesState: CachesStateDto?,
    @field:JsonKey("tfs") val behavioralStatsReportTimeSeries: List<PurchaseStats>?,
    @field:JsonKey("lss") val lastSessionsReport: List<SessionReportDto>?,
    @field:JsonKey("debugging") val debugging: DebuggingDto?,
    @field:JsonKey("context") val userContext: PricingContext?,
)
