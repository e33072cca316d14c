package com.weldedor.android.xmediator.core.internal

import android.app.Application

/**
 * Provides whether the application is in the foreground.
 */
internal class ForegroundStateProvider(
    private val application: Application,
)
