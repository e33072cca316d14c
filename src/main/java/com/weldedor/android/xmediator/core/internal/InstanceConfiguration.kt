package com.weldedor.android.xmediator.core.internal

/**
 * How the backend configured one waterfall instance: its id and name, the adapter that loads it,
 * the ad network it stands for, the eCPM it was configured with and the mediation it belongs to.
 */
internal data class InstanceConfiguration(
    val instanceId: String,
    val name: String,
    val adapterId: String,
    val networkName: String,
    val ecpm: Float,
    val mediationKey: MediationKey,
    val priority: Int = 0,
)
