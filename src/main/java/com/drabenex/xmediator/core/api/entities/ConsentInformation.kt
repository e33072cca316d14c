package com.drabenex.xmediator.core.api.entities

/**
 * The nullable flags keep "not set" apart from false.
 */
data class ConsentInformation(
    val hasUserConsent: Boolean? = null,
    val doNotSell: Boolean? = null,
    val isChildDirected: Boolean? = null,
    val isCMPAutomationEnabled: Boolean = false,
    val cmpDebugSettings: CMPDebugSettings? = null,
)
