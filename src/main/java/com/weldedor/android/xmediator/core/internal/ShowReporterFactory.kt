package com.weldedor.android.xmediator.core.internal

/**
 * Makes the [ShowReporter] of one loaded ad: the waterfall result that filled it and, for a
 * fullscreen ad, the show checks counted since its load.
 */
internal interface ShowReporterFactory {
    fun create(placement: AdPlacement, metrics: ElapsedTimer?): ShowReporter
}
