package com.weldedor.android.xmediator.core.internal

/**
 * Listener an ad view controller reports its events to.
 */
internal interface AdViewListener
