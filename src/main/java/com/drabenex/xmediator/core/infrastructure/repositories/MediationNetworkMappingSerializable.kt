package com.drabenex.xmediator.core.infrastructure.repositories

/**
 * A mediation network mapping as it is stored as JSON: the mediation's name and the display name
 * of each of its networks.
 */
internal data class MediationNetworkMappingSerializable(
    val name: String,
    val networks: Map<String, String>,
)
