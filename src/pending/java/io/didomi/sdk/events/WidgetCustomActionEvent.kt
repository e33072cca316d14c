package io.didomi.sdk.events

import androidx.annotation.Keep

/**
 * Event for a custom action of a widget.
 * @param widgetId id to identify the widget
 * @param layerName name to identify the layer in the widget
 * @param customActionId id to identify the custom action
 */
@Keep
class WidgetCustomActionEvent(val widgetId: String, val layerName: String, val customActionId: String) : Event
