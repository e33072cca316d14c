package com.weldedor.android.xmediator.core.internal

import android.app.Application

/**
 * Provides the device state of the application.
 */
internal class DeviceStateProvider(
    private val application: Application,
    private val clock: Clock,
)
