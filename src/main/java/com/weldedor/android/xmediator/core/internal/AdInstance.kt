package com.weldedor.android.xmediator.core.internal

/**
 * A waterfall instance that filled: its configuration and the mediation partner it was loaded
 * through, how long its load took, and what its network reported: the sub-network that filled, the
 * creative, the eCPM (the configured one until a network reports its own) and the revenue
 * precision.
 */
internal data class AdInstance(
    override val config: InstanceConfiguration,
    val mediation: AdPartner,
    val latency: Long = 0L,
    val subNetwork: String? = null,
    val creativeId: String? = null,
    val ecpm: Float = config.ecpm,
    val revenuePrecision: String? = null,
) : InstanceOutcome {
    fun networkName(): String = config.networkName

    /**
     * The sub-network that filled, or the instance's network when none was reported.
     */
    fun resolvedSubNetworkName(): String = subNetwork ?: networkName()
}
