package com.weldedor.android.xmediator.core.internal

/**
 * The init answer's events settings: which events are sampled per format (none when absent) and
 * when the events batch is sent.
 */
internal data class EventsConfig(
    @JvmField val sampling: EventsSampling?,
    val batch: BatchNotifierConfiguration,
)
