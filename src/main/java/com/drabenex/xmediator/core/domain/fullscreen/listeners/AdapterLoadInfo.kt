package com.drabenex.xmediator.core.domain.fullscreen.listeners

/**
 * What a network adapter reports with a load: the creative, the sub-network that filled and any
 * extras (for example "reported_ecpm"). Each may be absent.
 */
data class AdapterLoadInfo(
    val creativeId: String? = null,
    val subNetworkName: String? = null,
    val extras: Map<String, Any>? = null,
)
