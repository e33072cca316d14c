package com.drabenex.xmediator.core.api.entities

/**
 * One impression of an ad, built from the load result's successful instance.
 */
data class ImpressionData(
    val ecpm: Float,
    val revenue: Float,
    val networkName: String,
    val placementId: String,
    val waterfallResult: LoadResult,
    val subNetworkName: String?,
    val mediation: String,
    val adNetwork: String,
    val creativeId: String?,
    val adSpace: String?,
    val id: String,
    val adType: String,
) {
    companion object {
        /**
         * Null when the load result has no successful instance. Revenue is the eCPM of one
         * impression, that is ecpm / 1000.
         */
        fun from(id: String, loadResult: LoadResult, placementId: String, adSpace: String?, adType: String): ImpressionData? {
            val success = loadResult.successResultOrNull() ?: return null
            return ImpressionData(
                ecpm = success.ecpm,
                revenue = success.ecpm / 1000f,
                networkName = success.information.name,
                placementId = placementId,
                waterfallResult = loadResult,
                subNetworkName = success.subNetworkName,
                mediation = success.mediation.orEmpty(),
                adNetwork = success.adNetwork.orEmpty(),
                creativeId = success.creativeId,
                adSpace = adSpace,
                id = id,
                adType = adType,
            )
        }
    }
}
