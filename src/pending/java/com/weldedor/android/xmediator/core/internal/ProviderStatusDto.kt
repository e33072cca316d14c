/*
 * Holds one provider status read from JSON. The status code is required; name, version and the
 * request flag may be null.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal class ProviderStatusDto constructor(
    @JsonKey("status") val status: Int,
    @JsonKey("provider_name") val providerName: String?,
    @JsonKey("provider_version") val providerVersion: String?,
    @JsonKey("can_request_ads") val canRequestAds: Boolean?,
)
