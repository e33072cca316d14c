package com.weldedor.android.xmediator.core.internal

/**
 * Hears the ad loads the waterfall executors run (see DefaultAdLoadListener).
 */
internal interface AdLoadListener
