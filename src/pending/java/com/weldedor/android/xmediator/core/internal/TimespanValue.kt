/*
 * Immutable pair of a timespan string and an optional Long value, with each field annotated by
 * cb6.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.cb6

internal class TimespanValue(
    @field:cb6("timespan")
    private val timespan: String,

    @field:cb6("value")
    private val value: Long?,
) {
    fun getTimespan() = timespan
    fun getValue() = value
}
