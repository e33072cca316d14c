package com.weldedor.android.xmediator.core.internal

/**
 * Builds the network init reports from the mediation state and the device data.
 */
internal class NetworkInitReportFactory(internal val mediationStateProvider: MediationStateProvider, internal val deviceData: DeviceDataProvider)
