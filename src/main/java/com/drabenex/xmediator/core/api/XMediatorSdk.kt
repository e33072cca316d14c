package com.drabenex.xmediator.core.api

import android.app.Activity
import android.content.Context
import android.util.Log

import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import com.weldedor.android.xmediator.core.internal.ServiceLocator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This is a static class used to interact with xMediator.
 */
public object XMediatorSdk {

    /**
     * Never null: until consent has been stored, a default ConsentInformation is returned instead.
     */
    @JvmStatic
    public val consentInformation: ConsentInformation
        get() = ServiceLocator.consentInfoProvider.latestConsent ?: ConsentInformation()

    /**
     * Method to initialize the SDK.
     *
     * Initializes xMediator with an InitSettings instance where you can specify some configuration
     * options.
     *
     * @param activity activity
     * @param appKey  apps unique key
     * @param initSettings init settings
     * @param initCallback initialization callback.
     * @param mediationCallback callback that provides information about a mediation process.
     */
    @JvmStatic
    @JvmOverloads
    public fun initialize(
        activity: Activity,
        appKey: String,
        initSettings: InitSettings = InitSettings(),
        initCallback: (InitResult) -> Unit,
        mediationCallback: (MediationResult) -> Unit = ::ignoreMediationResult,
    ) {
        // With @JvmOverloads, Java callers can omit mediationCallback, or both initSettings and
        // mediationCallback, and get the defaults.
        ServiceLocator.sdkInitializer.initialize(activity, appKey, initSettings, initCallback, mediationCallback)
    }

    /**
     * Notifies if the SDK has been initialized
     */
    @JvmStatic
    public fun isInitialized(): Boolean {
        return ServiceLocator.isInitialized()
    }

    /**
     * Method to open debugging suite. The SDK must be initialized before opening it.
     *
     * @param context Context that opens the activity.
     */
    @JvmStatic
    public fun openDebuggingSuite(context: Context) {
        // The debugging suite needs the initialized SDK, so this only logs an error and returns
        // without launching anything.
        if (!ServiceLocator.isInitialized()) {
            Log.e("[XMed:DebuggingSuite]", "XMediator SDK is not initialized yet. Please initialize XMediator SDK before opening the Debugging Suite")
            return
        }
        // The repository is set up first, before it is marked opened and asked for its scope.
        ServiceLocator.debuggingSuiteRepository.init()
        ServiceLocator.debuggingSuiteRepository.setDebuggingSuiteOpened()
        // The Loomit scope selects a separate debugging suite activity.
        if (ServiceLocator.debuggingSuiteRepository.isLoomitScope()) {
            LoomitDebuggingSuiteActivity.launch(context)
        } else {
            DebuggingSuiteActivity.launch(context)
        }
    }

    @JvmStatic
    public fun setConsentInformation(information: ConsentInformation) {
        // This returns before the consent is stored, and each call launches its own coroutine, so
        // a read right after it may still see the previous value.
        CoroutineScope(Dispatchers.IO).launch { ServiceLocator.consentInfoProvider.setConsentInformation(information) }
    }

    /**
     * Sets the user properties.
     */
    @JvmStatic
    public fun setUserProperties(properties: UserProperties) {
        // The properties are merged into the existing ones, and the health check gets only the
        // properties passed in.
        CoroutineScope(Dispatchers.IO).launch {
            ServiceLocator.userPropertiesRepository.replaceUserProperties(properties)
            HealthCheck.userPropertiesChanged(SdkInterface.Simplified, properties)
        }
    }

    /**
     * This is the default mediationCallback and discards every result.
     */
    private fun ignoreMediationResult(@Suppress("UNUSED_PARAMETER") mediationResult: MediationResult) {
    }
}
