package com.weldedor.android.xmediator.core.internal

/**
 * [ConnectionInfoProvider] from the device info and the device data.
 */
internal class DefaultConnectionInfoProvider(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val deviceData: DeviceDataProvider,
) : ConnectionInfoProvider
