/*
 * Describes the JSON body of a waterfall request. Each property is written under the key in its
 * JsonKey annotation, so renaming a Kotlin property keeps the wire format, while editing a key
 * string changes it. The short keys lts, lcs, sns, tfs and lss carry the lifetime, lifecycle and
 * session scopes, the time series stats and the last sessions reports. Nullable fields hold
 * sections that may be absent.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * The stats, prebids, customProperties and userProperties fields are non-null, so callers must
 * always supply them, even when they are empty.
 */
@Suppress("LongParameterList")
internal data class WaterfallRequestDTO(
    @field:SerializedName("session_id") val sessionId: String,
    @field:SerializedName("app") val app: AppInfoDTO,
    @field:SerializedName("sdk") val sdk: SdkInfoDto,
    @field:SerializedName("placement_id") val placementId: String,
    @field:SerializedName("lifecycle_id") val lifecycleId: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("test") val test: Boolean,
    @field:SerializedName("verbose") val verbose: Boolean,
    @field:SerializedName("stats") val stats: Map<String, Any?>,
    @field:SerializedName("prebids") val prebids: List<PrebidDto>,
    @field:SerializedName("device") val device: DeviceDTO?,
    @field:SerializedName("app_status") val appStatus: AppStatusDto?,
    @field:SerializedName("placement_size") val placementSize: PlacementSizeDTO?,
    @field:SerializedName("user_properties") val userProperties: UserPropertiesDto,
    @field:SerializedName("custom_event_properties") val customProperties: Map<String, Any?>,
    @field:SerializedName("consent") val consentInformation: ConsentDto,
    @field:SerializedName("lts") val lifetimeScopeDto: CacheStatsDto?,
    @field:SerializedName("lcs") val lifecycleScopeDto: LifecycleScopeDto,
    @field:SerializedName("sns") val sessionScopeDto: SessionScopeDto?,
    @field:SerializedName("cache") val cachesState: CachesStateDto?,
    @field:SerializedName("tfs") val behavioralStatsReportTimeSeries: List<PurchaseStats>?,
    @field:SerializedName("lss") val lastSessionsReport: List<SessionReportDto>?,
    @field:SerializedName("debugging") val debugging: DebuggingDto?,
    @field:SerializedName("context") val userContext: UserContextDto?,
)
