/*
 * Width and height serialized under the "width" and "height" keys.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class PlacementSizeDTO(@SerializedName("width") private val width: Int, @SerializedName("height") private val height: Int)
