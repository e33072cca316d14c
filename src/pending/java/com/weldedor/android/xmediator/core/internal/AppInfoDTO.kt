/*
 * Serializable app identity: key, bundle id and version under snake_case JSON keys, plus a fixed
 * platform.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

class AppInfoDTO(
    @JsonKey("app_key")
    private val appKey: String,
    @JsonKey("bundle_id")
    private val bundleId: String,
    @JsonKey("app_version")
    private val appVersion: String
) {
    /**
     * Not a constructor parameter, so the platform is always "android".
     */
    @JsonKey("platform")
    private val platform = "android"
}
