/*
 * Groups an entry's id, partner, eCPM and priority as one value.
 */
package com.weldedor.android.xmediator.core.internal

data class CacheInfo(
    val id: String,
    val partner: String,
    val ecpm: Float,
    val priority: Int,
)
