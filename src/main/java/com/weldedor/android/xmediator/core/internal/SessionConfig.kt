package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.UserProperties

/**
 * What the settings request says about the session (see SessionConfigBuilder): test and verbose
 * mode, the user properties, the app details and the device.
 */
internal data class SessionConfig(
    val testMode: Boolean,
    val verbose: Boolean,
    val userProperties: UserProperties,
    val appDetails: ServiceRepository,
    val device: Device,
)
