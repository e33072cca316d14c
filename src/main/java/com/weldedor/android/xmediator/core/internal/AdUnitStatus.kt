package com.weldedor.android.xmediator.core.internal

/**
 * The filler of one ad format as its repository drives it: (re)started with the format's ad
 * repository settings, told when a placement's ad closed.
 */
internal interface AdUnitStatus {
    suspend fun restartWith(x: EventSource)

    suspend fun enqueueTask(s: String)
}
