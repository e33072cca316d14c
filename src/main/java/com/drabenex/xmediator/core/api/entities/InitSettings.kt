package com.drabenex.xmediator.core.api.entities

/**
 * Settings given to XMediator when it starts.
 */
data class InitSettings(
    val clientVersion: String? = null,
    val userProperties: UserProperties? = null,
    val consentInformation: ConsentInformation? = null,
    val test: Boolean = false,
    val verbose: Boolean = false,
)
