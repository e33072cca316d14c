/*
 * Mirrors an ImpressionData entity field by field in a flat object. from copies each value across
 * unchanged, except the waterfall result, which LoadResultDto.from converts in turn.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.ImpressionData

/**
 * Only subNetworkName, creativeId and adSpace may be null. ecpm and revenue are Float values taken
 * from the entity as they are.
 */
class ImpressionDataDto(
    val ecpm: Float,
    val revenue: Float,
    val networkName: String,
    val placementId: String,
    val waterfallResult: LoadResultDto,
    val subNetworkName: String?,
    val mediation: String,
    val adNetwork: String,
    val creativeId: String?,
    val adSpace: String?,
    val id: String,
    val adType: String
) {
    companion object {
        fun from(impressionData: ImpressionData): ImpressionDataDto {
            return ImpressionDataDto(
                ecpm = impressionData.ecpm,
                revenue = impressionData.revenue,
                networkName = impressionData.networkName,
                placementId = impressionData.placementId,
                waterfallResult = LoadResultDto.from(impressionData.waterfallResult),
                subNetworkName = impressionData.subNetworkName,
                mediation = impressionData.mediation,
                adNetwork = impressionData.adNetwork,
                creativeId = impressionData.creativeId,
                adSpace = impressionData.adSpace,
                id = impressionData.id,
                adType = impressionData.adType,
            )
        }
    }
}
