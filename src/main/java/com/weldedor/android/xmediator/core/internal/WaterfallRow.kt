package com.weldedor.android.xmediator.core.internal

/**
 * One waterfall_results row as StorageDao's row queries select it: ecpm, network, session_counter, timestamp.
 */
internal data class WaterfallRow(
    val ecpm: Float,
    val network: String,
    val sessionCounter: Long,
    val timestamp: Long,
)
