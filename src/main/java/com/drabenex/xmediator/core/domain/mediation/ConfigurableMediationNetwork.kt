package com.drabenex.xmediator.core.domain.mediation

/**
 * A network adapter that takes the app's settings for it when they change (a new user id, ...).
 */
interface ConfigurableMediationNetwork {
    fun update(configuration: MediationAdapterConfiguration)
}
