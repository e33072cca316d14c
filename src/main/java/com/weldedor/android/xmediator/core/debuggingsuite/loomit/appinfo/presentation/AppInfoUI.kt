package com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation

/**
 * The app's details as the main menus show and share them; the Unity package version is null
 * outside Unity.
 */
data class AppInfoUI(
    val appKey: String,
    val bundleId: String,
    val appVersion: String,
    val sdkVersion: String,
    val unityPackageVersion: String?,
) {
    companion object {
        /**
         * Placeholder state shown until the app details arrive.
         */
        internal fun noData(): AppInfoUI = AppInfoUI(
            appKey = "N/D",
            bundleId = "N/D",
            appVersion = "N/D",
            sdkVersion = "N/D",
            unityPackageVersion = null,
        )
    }
}
