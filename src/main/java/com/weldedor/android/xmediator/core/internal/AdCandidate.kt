/*
 * Wraps one loaded ad with its placement and source instance, and ranks such wrappers against each
 * other. Before reading eCPM, priority or identifiers, the methods call updateLoadInfo. It pulls
 * fresh load info from the loadable and rebuilds the placement and current instance, so ranking,
 * snapshots and the string form all see the latest values.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.MediationAdapterProperty
import com.drabenex.xmediator.core.domain.mediation.adapters.AdapterLoadInfoProvider
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class AdCandidate(
    var group: AdPlacement,
    val loadable: Loadable,
    var candidate: AdInstance
) : Comparable<Any> {

    /**
     * Returns with no change when the toggle is off, when loadable is not an
     * AdapterLoadInfoProvider, or when its load info is not an Updated value.
     */
    fun updateLoadInfo() {
        if (!XMediatorToggles.isAdapterLoadInfoProviderEnabled) {
            return
        }

        val loadInfoProvider: AdapterLoadInfoProvider? = loadable as? AdapterLoadInfoProvider
        (loadInfoProvider?.updatedLoadInfo as? MediationAdapterProperty.Updated<AdapterLoadInfo>)?.also { updatedLoadInfo ->
            XMediatorLogger.info(Category.adRepoTag) { "Ad Network ${candidate.networkName()} iid: ${candidate.config.instanceId} UpdatedLoadInfo: $updatedLoadInfo" }
            val loadInfo = updatedLoadInfo.value
            var newInstances = group.instances
            // Only the first AdInstance in the list gets the new load info; the other entries and
            // the list order stay as they were.
            newInstances.filterIsInstance<AdInstance>().firstOrNull()?.also { bannerInstance ->
                newInstances = newInstances.map { instance ->
                    if (instance == bannerInstance) {
                        bannerInstance.withLoadInfo(loadInfo)
                    } else {
                        instance
                    }
                }
            }
            // The placement is copied, not edited; if the copy has no current instance, candidate
            // keeps its old value.
            group = group.copy(instances = newInstances)
            group.currentInstance()?.also {
                candidate = it
            }
        }
    }

    /**
     * Throws ClassCastException when other is not an AdCandidate.
     */
    override fun compareTo(other: Any): Int {
        val otherCandidate = other as AdCandidate

        if (XMediatorToggles.isAdReportedExpirationEnabled && this.equals(other)) {
            return 0
        }

        updateLoadInfo()
        updateLoadInfo()

        val thisEcpm = candidate.ecpm
        val thisPriority = candidate.config.priority
        otherCandidate.updateLoadInfo()

        val otherEcpm = (other as AdCandidate).candidate.ecpm
        val otherPriority = other.candidate.config.priority

        // A higher priority value sorts first: this priority 2 against 1 gives -(1) = -1. On equal
        // priority the lower eCPM sorts first, so 1.5 against 2.0 gives -1.
        var result = -thisPriority.compareTo(otherPriority)
        result = if (result == 0) thisEcpm.compareTo(otherEcpm) else result
        // A full tie yields -1, so past the toggle check this method never returns 0.
        return if (result == 0) -1 else result
    }

    @Suppress("RedundantIf")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdCandidate) return false
        if (group != other.group) return false
        if (loadable != other.loadable) return false
        if (candidate != other.candidate) return false
        return true
    }

    /**
     * updateLoadInfo reassigns group and candidate, so the hash can differ before and after that
     * call.
     */
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + loadable.hashCode()
        result = 31 * result + candidate.hashCode()
        return result
    }

    override fun toString(): String {
        updateLoadInfo()
        updateLoadInfo()
        val ecpm = candidate.ecpm
        val priority = candidate.config.priority
        updateLoadInfo()
        val placementId = group.placementId
        updateLoadInfo()
        val adType = group.adType.value
        updateLoadInfo()
        val instanceName = candidate.config.name
        updateLoadInfo()
        val instanceId = candidate.config.instanceId
        return "placementId: $placementId adType: $adType name: $instanceName instanceId: $instanceId ecpm: $ecpm priority: $priority"
    }

    fun createSnapshot(): AdapterEntry {
        updateLoadInfo()
        return AdapterEntry(group, candidate)
    }

    /**
     * Whether the candidate has been put into a cache (set again each time the cache hands it to
     * its observers).
     */
    var isCached: Boolean = false
        private set

    fun markCached() {
        isCached = true
    }

    /**
     * The placement the candidate's expiration is tracked with.
     */
    val expirationConfig: AdPlacement
        get() = group

    /**
     * Destroys the candidate's ad.
     */
    fun destroy() {
        loadable.destroy()
    }
}
