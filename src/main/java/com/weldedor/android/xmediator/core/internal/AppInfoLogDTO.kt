package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class AppInfoLogDTO(
    @SerializedName("app_key") val appKey: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("sdk_version") val sdkVersion: String,
    @SerializedName("client_version") val clientVersion: String?,
    @SerializedName("test") val test: Boolean,
    @SerializedName("verbose") val verbose: Boolean,
) {
    /**
     * Fixes platform to "android" and the built-in SDK version string, so callers pass only
     * app-specific fields.
     */
    constructor(
        appKey: String,
        appVersion: String,
        bundleId: String,
        clientVersion: String?,
        test: Boolean,
        verbose: Boolean,
    ) : this(appKey, appVersion, bundleId, "android", "1.176.0", clientVersion, test, verbose)
}
