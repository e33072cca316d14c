package com.weldedor.android.xmediator.core.internal

/**
 * Formats the device signals the [DeviceSignalsCollector] collects.
 */
internal class DeviceSignalsFormatter
