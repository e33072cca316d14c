package com.weldedor.android.xmediator.core.internal

/**
 * The level of a metrics log line: a format's summary is INFO, its placement and instance lines
 * DEBUG.
 */
enum class MetricsLogLevel {
    DEBUG,
    INFO,
}
