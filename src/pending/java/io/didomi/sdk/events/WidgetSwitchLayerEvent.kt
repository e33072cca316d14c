package io.didomi.sdk.events

import androidx.annotation.Keep

/**
 * Event to request a widget switch layers
 * @param widgetId id to identify the widget
 * @param layerName name to identify the layer in the widget
 * @param targetLayerName name to identify the layer to switch to
 */
@Keep
class WidgetSwitchLayerEvent(val widgetId: String? = null, val layerName: String? = null, val targetLayerName: String? = null) : Event
