/*
 * Serializable app identity: key, bundle id and version under snake_case JSON keys, plus a fixed
 * platform.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

class AppInfoDTO(
    @SerializedName("app_key")
    private val appKey: String,
    @SerializedName("bundle_id")
    private val bundleId: String,
    @SerializedName("app_version")
    private val appVersion: String
) {
    /**
     * Not a constructor parameter, so the platform is always "android".
     */
    @SerializedName("platform")
    private val platform = "android"
}
