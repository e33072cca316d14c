/*
 * Serves as a facade that forwards initialization, consent and user-property calls to XMediatorSdk
 * and logs each call under the init category. Ad services, the CMP provider and the event tracker
 * are built by DIComponent only when their getter is first read, then reused. User properties are
 * read through an eagerly built service but written through XMediatorSdk. Calling isInitialized
 * also reports its answer to the health check.
 */
package com.weldedor.android.xmediator.core.api

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.api.EventTracker
import com.drabenex.xmediator.core.api.UserPropertiesService
import com.drabenex.xmediator.core.api.XMediatorSdk
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.cmp.CMPProviderService
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.di.DIComponent
import com.weldedor.android.xmediator.core.internal.InitSettingsOverrides

/**
 * Entry point to initialize XMediator and to access its ad services
 */
object XMediatorAds {

    /**
     * Each service is built on the first read of its getter and cached afterwards. They are typed
     * Any and cast in the getters, so a provider returning another type fails with
     * ClassCastException at that getter, not here.
     */
    private val lazyBanner: Lazy<Any> = lazy { DIComponent.provideBannerAds() }
    private val lazyAppOpen: Lazy<Any> = lazy { DIComponent.provideAppOpenAds() }
    private val lazyInterstitial: Lazy<Any> = lazy { DIComponent.provideInterstitialAds() }
    private val lazyRewarded: Lazy<Any> = lazy { DIComponent.provideRewardedAds() }
    private val lazyNative: Lazy<Any> = lazy { DIComponent.provideNativeAds() }
    private val lazyCmpProvider: Lazy<Any> = lazy { DIComponent.provideCMPProviderService() }
    private val lazyEventTracker: Lazy<Any> = lazy { DIComponent.provideEventTracker() }
    @JvmField
    val UserProperties: UserPropertiesService = DIComponent.provideUserPropertiesService()
    /**
     * The settings are passed through InitSettingsOverrides.resolve so the log shows the effective
     * test and verbose values. The "(override)" suffix appears whenever DeveloperSettingsHelper
     * returns a non-null override test mode.
     */
    private val InitFinished: (InitSettings) -> String = { "Init finished, test:${InitSettingsOverrides.resolve(it).test}, verbose: ${InitSettingsOverrides.resolve(it).verbose} ${if (DeveloperSettingsHelper.getOverrideTestMode() != null) " (override)" else ""}" }
    private val StartedWith = { settings: InitSettings -> "Called #startWith, test:${settings.test}, verbose: ${settings.verbose}" }
    private val GetUserProperties = "Called deprecated #getUserProperties"
    private val SetUserProperties = "Called #setUserProperties"
    private val SetConsentInformation = "Called #setConsentInformation"

    /**
     * -----------------
     * Initialization
     * -----------------
     */

    @JvmStatic
    fun startWith(
        activity: Activity,
        appKey: String,
        initCallback: (InitResult) -> Unit,
    ) {
        // Java cannot use the default argument of the next overload without @JvmOverloads, so this
        // overload supplies a fresh InitSettings explicitly.
        startWith(activity, appKey, InitSettings(), initCallback)
    }

    @JvmStatic
    fun startWith(activity: Activity, appKey: String, initSettings: InitSettings = InitSettings(), initCallback: (InitResult) -> Unit) {
        // The completion lambda logs the finished message before handing the result to the caller.
        // The "started" message is logged only after initialize returns, so a synchronous
        // completion would log "finished" first.
        XMediatorSdk.initialize(activity, appKey, initSettings, {
            XMediatorLogger.info(Category.XMediatorAdsInit) { InitFinished(initSettings) }
            initCallback(it)
        })
        XMediatorLogger.info(Category.XMediatorAdsInit) { StartedWith(initSettings) }
    }

    @JvmStatic
    fun setConsentInformation(consentInformation: ConsentInformation) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { SetConsentInformation }
        XMediatorSdk.setConsentInformation(consentInformation)
    }

    /**
     * -----------------
     * Debugging
     * -----------------
     */
    val consentInformation: ConsentInformation
        @JvmStatic get() = XMediatorSdk.consentInformation

    /**
     * Every call reports its result to HealthCheck tagged as the Simplified interface, so this
     * query has a side effect.
     */
    @JvmStatic
    fun isInitialized(): Boolean = XMediatorSdk.isInitialized().also {
        HealthCheck.isInitializedChecked(SdkInterface.Simplified, result = it)
    }

    @JvmStatic
    fun openDebuggingSuite(context: Context) = XMediatorSdk.openDebuggingSuite(context)

    /**
     * -----------------
     * Services
     * -----------------
     */

    @JvmStatic
    val banner: BannerAds get() = lazyBanner.value as BannerAds

    @JvmStatic
    val appOpen: AppOpenAds get() = lazyAppOpen.value as AppOpenAds

    @JvmStatic
    val interstitial: InterstitialAds get() = lazyInterstitial.value as InterstitialAds

    @JvmStatic
    val rewarded: RewardedAds get() = lazyRewarded.value as RewardedAds

    @JvmStatic
    val native: NativeAds get() = lazyNative.value as NativeAds

    @JvmStatic
    val CMPProvider: CMPProviderService get() = lazyCmpProvider.value as CMPProviderService

    @JvmStatic
    val eventTracker: EventTracker get() = lazyEventTracker.value as EventTracker

    /**
     * -----------------
     * User Properties
     * -----------------
     */

    val userProperties: UserProperties
        /**
         * Each read logs the deprecation message and fetches a snapshot from the UserProperties
         * service. The setter below writes through XMediatorSdk, not through that service.
         */
        @JvmStatic get() {
            XMediatorLogger.info(Category.XMediatorAdsInit) { GetUserProperties }
            return UserProperties.get()
        }

    @JvmStatic
    fun setUserProperties(userProperties: UserProperties) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { SetUserProperties }
        XMediatorSdk.setUserProperties(userProperties)
    }
}
