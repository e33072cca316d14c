package com.weldedor.android.xmediator.core.internal

/**
 * How the backend configured one waterfall instance: its id, the adapter that loads it and the ad
 * network it stands for.
 */
internal data class InstanceConfiguration(
    val instanceId: String,
    val adapterId: String,
    val networkName: String,
)
