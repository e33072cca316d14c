package com.drabenex.xmediator.core.api.entities

/**
 * The geography the consent form is shown for while debugging, by the Int value the consent
 * library uses.
 */
enum class CMPDebugGeography(val value: Int) {
    DISABLED(0),
    EEA(1),
    NOT_EEA(2);

    companion object {
        fun from(value: Int): CMPDebugGeography? = entries.find { it.value == value }
    }
}
