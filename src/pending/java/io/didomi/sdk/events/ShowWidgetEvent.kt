package io.didomi.sdk.events

import androidx.annotation.Keep

/**
 * Event to request a widget to be shown
 * @param widgetId id to identify a given widget
 * @param layerName name to identify the layer in the widget
 */
@Keep
class ShowWidgetEvent(val widgetId: String? = null, val layerName: String? = null) : Event
