/*
 * Flattens a NetworkInfo into a status string plus two adapter lists, which is the shape the
 * report shares.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus

// What the integration report shares: where the SDK stands, and the adapters found and missing.
data class ShareInfo(
    val status: String,
    val successAdapters: List<NetworkStatus.Successful>,
    val missingAdapters: List<NetworkStatus.MissingAdapter>,
) {
    companion object {
        /**
         * The status is the case name. The two cases without adapters share empty lists, so only
         * Success carries adapter data.
         */
        fun from(networkInfo: NetworkInfo): ShareInfo = when (networkInfo) {
            NetworkInfo.SdkNotInitialized -> ShareInfo("SdkNotInitialized", emptyList(), emptyList())
            NetworkInfo.Failed -> ShareInfo("Failed", emptyList(), emptyList())
            is NetworkInfo.Success -> ShareInfo("Success", networkInfo.successAdapters, networkInfo.missingAdapters)
        }
    }
}
