package com.weldedor.android.xmediator.core.internal

/**
 * Settings an ad view controller is created with.
 */
internal interface AdViewSettings
