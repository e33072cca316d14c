package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.UserProperties

internal class SessionConfigBuilder(
    private val testMode: Boolean,
    private val verbose: Boolean,
    private val appConfig: ConsentSettings,
    private val deviceInfoProvider: PreferencesDataStore,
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
