package com.weldedor.android.xmediator.core.internal

/**
 * Logs the traces of one banner format, formatted by a [TraceFormatter].
 */
internal class BannerTraceLogger(private val format: Banner, private val formatter: TraceFormatter)
