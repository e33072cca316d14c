package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/**
 * The level uses MetricsLogLevel, not the logging Level type used elsewhere.
 */
data class AdRepoMetricsLogLine(
    val category: Category,
    val level: MetricsLogLevel,
    val message: String
)
