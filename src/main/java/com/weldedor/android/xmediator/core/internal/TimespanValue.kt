/*
 * Immutable pair of a timespan string and an optional Long value, with each field carrying its
 * JSON name.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class TimespanValue(
    @field:SerializedName("timespan")
    private val timespan: String,

    @field:SerializedName("value")
    private val value: Long?,
) {
    fun getTimespan() = timespan
    fun getValue() = value
}
