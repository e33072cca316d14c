/*
 * Orders cacheable configurations first by the instance value's priority comparison. Ties are
 * broken by comparing adapter placement ID strings lexicographically.
 */
package com.weldedor.android.xmediator.core.internal

internal data class CacheableConfiguration(
    val resolutionInfo: WaterfallInstanceResolution,
    val instanceValue: InstanceValue
) : Comparable<CacheableConfiguration> {

    override fun compareTo(other: CacheableConfiguration): Int {
        val byPriority = instanceValue.compareByPriority(other.instanceValue)
        return if (byPriority != 0) {
            byPriority
        } else {
            resolutionInfo.adapterConfiguration.placementId.compareTo(other.resolutionInfo.adapterConfiguration.placementId)
        }
    }
}
