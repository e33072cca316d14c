/*
 * Models the JSON payload for a purchase request, which bundles the purchase event with session,
 * app, SDK, consent and other context under snake_case keys.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * The nullable fields have no defaults, so every argument must be passed, including the null ones.
 */
internal data class PurchaseRequestDto(
    @SerializedName("purchase") val purchase: PurchaseEvent2,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("app") val app: AppInfoDTO,
    @SerializedName("sdk") val sdk: SdkInfoDto,
    @SerializedName("test") val test: Boolean,
    @SerializedName("verbose") val verbose: Boolean,
    @SerializedName("device") val device: DeviceDTO?,
    @SerializedName("consent") val consent: ConsentDto,
    @SerializedName("user_properties") val userProperties: UserPropertiesDto,
    @SerializedName("lts") val lifeTimeScopeDto: CacheStatsDto?,
    @SerializedName("ab_tests") val abTests: List<AbTestDto>?,
    @SerializedName("context") val userContext: UserContextDto?
)
