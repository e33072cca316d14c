package com.weldedor.android.xmediator.core.internal

/**
 * Formats ad trace lines for the trace loggers.
 */
internal class TraceFormatter
