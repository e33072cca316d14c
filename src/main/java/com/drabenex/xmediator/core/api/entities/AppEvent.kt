package com.drabenex.xmediator.core.api.entities

/**
 * An event of the app, either with a standard name or a custom one.
 */
class AppEvent private constructor(
    val name: String,
    val properties: CustomProperties?,
    val custom: Boolean,
) {
    override fun toString(): String = "AppEvent(name=$name, properties=$properties, custom=$custom)"

    companion object {
        fun standard(name: AppEventName, properties: CustomProperties? = null): AppEvent =
            AppEvent(name.value, properties, false)

        fun custom(name: String, properties: CustomProperties? = null): AppEvent =
            AppEvent(name, properties, true)
    }
}
