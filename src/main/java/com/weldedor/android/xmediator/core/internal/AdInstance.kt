package com.weldedor.android.xmediator.core.internal

/**
 * A waterfall instance that filled: its configuration and the mediation partner it was loaded
 * through.
 */
internal data class AdInstance(
    val config: InstanceConfiguration,
    val mediation: AdPartner,
) {
    fun networkName(): String = config.networkName
}
