package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Which ad event kinds are reported for an ad type (see AdConfigDefaults.resolveCap).
 */
internal interface EventCap {
    fun isEnabled(event: AdEvent): Boolean
}

/**
 * Gives the [EventCap] of an ad type from the events configuration.
 */
internal interface EventCapResolver {
    fun resolveCap(type: AdType): EventCap
}

/**
 * Only the sampled event kinds are reported.
 */
internal class ListEventCap(private val caps: List<AdEvent>) : EventCap {
    override fun isEnabled(event: AdEvent): Boolean = event in caps
}

/**
 * Every event kind is reported: the ad type has no sampling.
 */
internal object UncappedEvents : EventCap {
    override fun isEnabled(event: AdEvent): Boolean = true
}
