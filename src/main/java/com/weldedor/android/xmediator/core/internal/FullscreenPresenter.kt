package com.weldedor.android.xmediator.core.internal

/**
 * Presents fullscreen ads for a [FullscreenAdController].
 */
internal class FullscreenPresenter
