package com.drabenex.xmediator.core.api.entities

/**
 * Debug settings for the consent form; a null geography means none is forced.
 */
data class CMPDebugSettings(val cmpDebugGeography: CMPDebugGeography? = null)
