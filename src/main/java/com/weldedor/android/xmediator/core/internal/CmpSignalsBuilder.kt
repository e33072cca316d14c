package com.weldedor.android.xmediator.core.internal

/**
 * Builds the CMP signals from the device signals and state.
 */
internal class CmpSignalsBuilder(
    private val signalsCollector: DeviceSignalsCollector,
    private val stateProvider: DeviceStateProvider,
)
