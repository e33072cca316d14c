/*
 * Models the JSON payload for a purchase request, which bundles the purchase event with session,
 * app, SDK, consent and other context under snake_case keys.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

/**
 * The nullable fields have no defaults, so every argument must be passed, including the null ones.
 */
data class PurchaseRequestDto(
    @JsonKey("purchase") val purchase: PurchaseEvent,
    @JsonKey("session_id") val sessionId: String,
    @JsonKey("app") val app: AppInfoDTO,
    @JsonKey("sdk") val sdk: SdkInfoDTO,
    @JsonKey("test") val test: Boolean,
    @JsonKey("verbose") val verbose: Boolean,
    @JsonKey("device") val device: DeviceDto?,
    @JsonKey("consent") val consent: ConsentDto,
    @JsonKey("user_properties") val userProperties: UserPropertiesDto,
    @JsonKey("lts") val lifeTimeScopeDto: CacheStatsDto?,
    @JsonKey("ab_tests") val abTests: List<ABTest>?,
    @JsonKey("context") val userContext: PricingContext?
)
