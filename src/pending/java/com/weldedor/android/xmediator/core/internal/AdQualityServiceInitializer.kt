/*
 * Creates an ad quality service by reflection from the class name in its configuration, then
 * starts it with parameters enriched from user properties and the test-device flag. initialize
 * stops early if the toggle is off or the class cannot be built. Otherwise it calls createService
 * and enrichParams, rebuilds the configuration with the same name, class name and timeout, and
 * starts the service. Only after that does it publish the service and its name through
 * AdQualityServiceProvider, so an exception from service.initialize leaves the provider unchanged.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityServiceConfiguration
import com.drabenex.xmediator.core.domain.adquality.domain.service.AdQualityService
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Initializes the ad quality service with the provided configuration.
 *
 * @property dependencies Tells whether the device is a test device
 */
internal class AdQualityServiceInitializer(
    private val dependencies: AdQualityDependencies
) {

    suspend fun initialize(
        context: Context,
        configuration: AdQualityServiceConfiguration,
        userPropertiesManager: UserPropertiesManager
    ) {
        // With the toggle off, nothing is created, logged or published.
        if (!XMediatorToggles.isAdQualityEnabled) return

        // A null service means the class could not be built; createService has already logged why,
        // so this returns quietly.
        val service = createService(configuration.className) ?: return

        val params = enrichParams(
            params = configuration.params,
            userProperties = userPropertiesManager.userProperties.get()
        )

        val updatedConfiguration = AdQualityServiceConfiguration(
            name = configuration.name,
            className = configuration.className,
            params = params,
            initTimeout = configuration.initTimeout
        )

        service.initialize(context, updatedConfiguration)

        AdQualityServiceProvider.service = service
        AdQualityServiceProvider.name = configuration.name

        XMediatorLogger.info(AdQualityLogTags.TAG) {
            "AdQualityService initialized: ${configuration.className}"
        }
    }

    private fun createService(className: String): AdQualityService? {
        return try {
            // Needs a no-argument constructor. A missing class or constructor, an error while
            // constructing, or a class that is not an AdQualityService all end in the catch and
            // give null.
            Class.forName(className)
                .getDeclaredConstructor()
                .newInstance() as AdQualityService
        } catch (e: Exception) {
            XMediatorLogger.info(AdQualityLogTags.TAG) {
                "Failed to initialize AdQualityService: $e"
            }
            null
        }
    }

    private suspend fun enrichParams(
        params: Map<String, Any?>,
        userProperties: UserProperties

    ): MutableMap<String, Any?> {
        val mutableParams = params.toMutableMap()

        mutableParams.sanitize()

        // Custom properties are added only when this toggle is on, while the user id and test flag
        // below are added regardless of it.
        if (XMediatorToggles.sendUserCustomPropertiesToAdapters) {
            mutableParams.put(
                "adapter_user_custom_properties",
                userProperties.customProperties.getAll()
            )
        }

        userProperties.userId?.let { userId ->
            mutableParams.put("adapter_user_id", userId)
        }

        // The flag is stored as the string "true", not a Boolean, and is left out entirely on
        // other devices.
        if (dependencies.isTestDevice()) {
            mutableParams.put("test", "true")
        }

        return mutableParams
    }
}
