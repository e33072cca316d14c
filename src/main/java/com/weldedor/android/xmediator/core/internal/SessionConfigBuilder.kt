package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.UserProperties

/**
 * Builds the settings request's session config from the start settings, the app details, the device
 * and the user properties.
 */
internal class SessionConfigBuilder(
    private val testMode: Boolean,
    private val verbose: Boolean,
    private val appConfig: ServiceRepository,
    private val deviceInfoProvider: ConsentRepository,
    private val userPropertiesHolder: UserPropertiesManager
) {
    /**
     * Device info and user properties are read on every call, so each config reflects their values
     * at build time.
     */
    suspend fun buildConfig(): SessionConfig {
        val deviceInfo = deviceInfoProvider.collect()
        val userProperties: UserProperties = userPropertiesHolder.userProperties.get()
        return SessionConfig(
            testMode,
            verbose,
            userProperties,
            appConfig,
            deviceInfo
        )
    }
}
