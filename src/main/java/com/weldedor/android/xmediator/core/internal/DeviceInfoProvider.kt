package com.weldedor.android.xmediator.core.internal

import android.app.Application

/**
 * Provides the device's information from the application.
 */
internal class DeviceInfoProvider(
    private val application: Application,
)
