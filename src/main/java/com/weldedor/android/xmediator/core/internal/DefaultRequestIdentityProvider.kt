package com.weldedor.android.xmediator.core.internal

/**
 * [RequestIdentityProvider] from the device id under the privacy flags.
 */
internal class DefaultRequestIdentityProvider(
    private val deviceIdRepository: DeviceIdStore,
    private val privacyFlags: PrivacyFlags,
) : RequestIdentityProvider
