package com.weldedor.android.xmediator.core.internal

/**
 * Provides the device data under the privacy settings.
 */
internal class DeviceDataProvider(
    private val privacySettings: PrivacySettingsRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
)
