package com.weldedor.android.xmediator.core.internal

/**
 * Collects the device signals, formatted by the [DeviceSignalsFormatter].
 */
internal class DeviceSignalsCollector(
    private val clock: Clock2,
    private val formatter: DeviceSignalsFormatter,
)
