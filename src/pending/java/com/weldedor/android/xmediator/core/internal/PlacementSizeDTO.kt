/*
 * Width and height serialized under the "width" and "height" keys.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

@Suppress("unused")
data class PlacementSizeDTO(@JsonKey("width") private val width: Int, @JsonKey("height") private val height: Int)
