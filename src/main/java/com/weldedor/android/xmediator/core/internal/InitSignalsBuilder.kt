package com.weldedor.android.xmediator.core.internal

/**
 * Builds the init request's signals from the device signals and the device state.
 */
internal class InitSignalsBuilder(
    private val signalsCollector: DeviceSignalsCollector,
    private val stateProvider: DeviceStateProvider,
)
