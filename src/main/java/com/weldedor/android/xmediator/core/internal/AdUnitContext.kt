package com.weldedor.android.xmediator.core.internal

/**
 * Makes the filler state of one ad format over its cache, for the settings it is (re)started
 * with.
 */
internal class AdUnitContext(
    private val cache: AdUnitMeta,
    private val adFormat: AdFormat,
    private val callbacks: AdCallbacks,
) {
    fun create(requestState: EventSource): FillerState = FillerState(requestState, SystemClock2(), cache)
}
