package com.drabenex.xmediator.core.domain.mediation

/**
 * What a network adapter is told when the app's settings for it change
 * (ConfigurableMediationNetwork.update).
 */
data class MediationAdapterConfiguration(
    val userId: MediationAdapterProperty<String> = MediationAdapterProperty.Unchanged,
)
