package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * The payload of an ad's waterfall event (a request, an impression or an impression error): the
 * placement and its waterfall result, the waterfall's stats, the show details and readiness of an
 * impression, the cached instances discarded since the last report, the ad space and the instance
 * that filled. Equality and hashing cover all nine fields, so adding a field means updating
 * equals, hashCode and toString together.
 */
internal class Waterfall(
    val placementId: String,
    val type: AdType,
    val result: AdPlacement,
    val stats: Map<String, Any?>,
    val showDetails: ShowDetails?,
    val adReadinessReport: AdReadinessReport?,
    val discardedCachedInstances: List<DiscardedInstance>?,
    val adSpace: String?,
    val winnerInstance: AdInstance?,
) : AdOpportunityBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Waterfall) return false

        if (placementId != other.placementId) return false
        if (type != other.type) return false
        if (result != other.result) return false
        // The stats map compares by entry contents, not identity, so equal maps built separately
        // still match.
        if (stats != other.stats) return false
        if (showDetails != other.showDetails) return false
        if (adReadinessReport != other.adReadinessReport) return false
        if (discardedCachedInstances != other.discardedCachedInstances) return false
        if (adSpace != other.adSpace) return false
        if (winnerInstance != other.winnerInstance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = placementId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + this.result.hashCode()
        result = 31 * result + stats.hashCode()
        // Null nullable fields hash to 0, so a null field and a field whose hash is 0 contribute
        // the same.
        result = 31 * result + (showDetails?.hashCode() ?: 0)
        result = 31 * result + (adReadinessReport?.hashCode() ?: 0)
        result = 31 * result + (discardedCachedInstances?.hashCode() ?: 0)
        result = 31 * result + (adSpace?.hashCode() ?: 0)
        result = 31 * result + (winnerInstance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Waterfall(placementId=$placementId, type=$type, result=$result, stats=$stats, showDetails=$showDetails, adReadinessReport=$adReadinessReport, discardedCachedInstances=$discardedCachedInstances, adSpace=$adSpace, winnerInstance=$winnerInstance)"
}
