/*
 * Holds one provider status read from JSON. The status code is required; name, version and the
 * request flag may be null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class ProviderStatusDto constructor(
    @SerializedName("status") val status: Int,
    @SerializedName("provider_name") val providerName: String?,
    @SerializedName("provider_version") val providerVersion: String?,
    @SerializedName("can_request_ads") val canRequestAds: Boolean?,
)
