/*
 * Data record of one instance's id, partner, eCPM, priority and placement.
 */
package com.weldedor.android.xmediator.core.internal

data class InstanceMetrics(
    val id: String,
    val partner: String?,
    val ecpm: Double,
    val priority: Int,
    val placement: String,
)
