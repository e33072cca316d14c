package com.weldedor.android.xmediator.core.internal

/**
 * Logs the traces of one banner format, formatted by a [TraceFormatter].
 */
internal class BannerTraceLogger(private val format: BannerFormat, private val formatter: TraceFormatter)
