package com.weldedor.android.xmediator.core.internal

/**
 * What a [FullscreenAdController] hands the loaded ad it watches.
 */
internal class AdResultObserver(private val controller: FullscreenAdController)
