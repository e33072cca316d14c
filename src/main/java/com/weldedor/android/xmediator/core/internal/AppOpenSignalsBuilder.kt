package com.weldedor.android.xmediator.core.internal

/**
 * Builds the signals of app-open requests from the device signals and state.
 */
internal class AppOpenSignalsBuilder(
    private val signalsCollector: DeviceSignalsCollector,
    private val stateProvider: DeviceStateProvider,
)
