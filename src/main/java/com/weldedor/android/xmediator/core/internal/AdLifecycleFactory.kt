package com.weldedor.android.xmediator.core.internal

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Starts the ad lifecycle of each new result of a placement: a new id, counted per placement,
 * stamped on the clock. RequestOptionsProvider (optionsFor) was its other name.
 */
internal class AdLifecycleFactory(private val clock: Clock) {
    private val counts = ConcurrentHashMap<String, Int>()

    fun optionsFor(placementId: String): AdLifecycle =
        AdLifecycle(UUID.randomUUID().toString(), counts.merge(placementId, 1, Int::plus)!!, clock, null)
}
