package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

/**
 * The SDK state emitter (see DefaultStatsReportsService; StateEmitter was its other name): started
 * once the ad repository has started, with the options parsed from the emitter config.
 */
internal interface StatsReportsService {
    fun start(options: EmitterOptions)
}

/**
 * An emission interval and a maximum count of emissions; null where the emitter config gives none.
 */
internal data class EmitterOptions(
    val interval: Duration? = null,
    val maxEmissions: Int? = null,
)
