package com.weldedor.android.xmediator.core.internal

/**
 * A mediation's name and the display name of each of its networks, keyed by the network's name.
 */
data class MediationNetworkMapping(
    val name: String,
    val networks: Map<String, String>
)
