package com.drabenex.xmediator.core.api.entities

/**
 * Standard app event names, by the value that is sent. No standard name is defined here, so every
 * event is sent as a custom one.
 */
enum class AppEventName(val value: String) {
    ;
}
