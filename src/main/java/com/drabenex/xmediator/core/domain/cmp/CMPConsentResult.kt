/*
 * Pairs a consent outcome with whether ads may be requested. Equality and hashing cover both
 * fields, and each Status is a singleton object.
 */
package com.drabenex.xmediator.core.domain.cmp

internal class CMPConsentResult(
    val status: Status,
    val canRequestAds: Boolean,
) {
    sealed class Status {
        object Gathered : Status()
        object AlreadyGathered : Status()
        object PrivacyOptionsUpdated : Status()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact class match can be equal, which also rejects null.
        if (javaClass != other?.javaClass) return false

        other as CMPConsentResult

        if (status != other.status) return false
        return canRequestAds == other.canRequestAds
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Uses the usual multiply-by-31 combination, so two results with the same status and flag
        // hash alike.
        result = 31 * result + canRequestAds.hashCode()
        return result
    }

    override fun toString(): String {
        return "CMPConsentResult(status=$status, canRequestAds=$canRequestAds)"
    }
}
