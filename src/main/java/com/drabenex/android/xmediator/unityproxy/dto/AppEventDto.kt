/*
 * Converts a named app event with optional properties into a standard or custom AppEvent.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.AppEventName

class AppEventDto(
    val name: String,
    val properties: CustomPropertiesDto?
) {

    internal fun toAppEvent(): AppEvent {
        val customProperties = properties?.toCustomProperties()
        // The name must equal an AppEventName value exactly. If nothing matches, the event is
        // built as a custom event under the same name, and null properties stay null.
        val standardEvent = AppEventName.entries.find { it.value == name }

        return standardEvent?.let { AppEvent.standard(it, customProperties) }
            ?: AppEvent.custom(name, customProperties)
    }
}
