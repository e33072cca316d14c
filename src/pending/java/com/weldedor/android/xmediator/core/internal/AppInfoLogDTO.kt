package com.weldedor.android.xmediator.core.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class AppInfoLogDTO(
    val appKey: String,
    val appVersion: String,
    val bundleId: String,
    val platform: String,
    val sdkVersion: String,
    val clientVersion: String?,
    val test: Boolean,
    val verbose: Boolean,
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
