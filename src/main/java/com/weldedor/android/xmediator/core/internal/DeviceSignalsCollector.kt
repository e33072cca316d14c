package com.weldedor.android.xmediator.core.internal

/**
 * Collects the device signals, formatted by the [DeviceSignalsFormatter].
 */
internal class DeviceSignalsCollector(
    private val clock: Clock,
    private val formatter: DeviceSignalsFormatter,
)
