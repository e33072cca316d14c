package com.weldedor.android.xmediator.core.internal

/**
 * Runs waterfall requests (see DefaultWaterfallService).
 */
internal interface WaterfallService
