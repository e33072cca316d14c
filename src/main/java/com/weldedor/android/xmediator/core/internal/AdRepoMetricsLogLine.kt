package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/**
 * One metrics log line of the SDK state emitter. The level uses MetricsLogLevel, not the logging
 * Level type used elsewhere.
 */
data class AdRepoMetricsLogLine(
    @get:JvmName("getCategory") val category: Category,
    val level: MetricsLogLevel,
    val message: String
)
