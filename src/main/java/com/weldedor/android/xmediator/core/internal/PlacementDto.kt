/*
 * Gson-mapped placement entry. The short JSON keys sl and foc map to nullable flags that default
 * to null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

data class PlacementDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("sl")
    val singleLoad: Boolean? = null,
    @SerializedName("foc")
    val fillOnClose: Boolean? = null,
)
