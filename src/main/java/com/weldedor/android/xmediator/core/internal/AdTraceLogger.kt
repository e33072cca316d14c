package com.weldedor.android.xmediator.core.internal

/**
 * Logs ad traces, formatted by a [TraceFormatter].
 */
internal class AdTraceLogger(private val formatter: TraceFormatter)
