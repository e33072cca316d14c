/*
 * Carries an optional widgetId and layerName, both null by default, with Java overloads from
 * JvmOverloads.
 */
package io.didomi.sdk

import androidx.annotation.Keep

@Keep
open class DidomiWidgetParameters @JvmOverloads constructor(open val widgetId: String? = null, open val layerName: String? = null)
