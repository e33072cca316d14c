package com.drabenex.xmediator.core.api.entities

/**
 * The init result of each mediated network, in the order the networks were initialized.
 */
data class MediationResult(val networks: List<NetworkInitResult>)
