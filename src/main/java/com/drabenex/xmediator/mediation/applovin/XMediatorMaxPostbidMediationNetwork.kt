/*
 * Connects the AppLovin MAX SDK to the mediation layer by turning parameter maps into per-format
 * ad adapters, starting the SDK, and passing app events and user-id updates to it. Each instance
 * shares one weak activity reference held in the companion object. Each create method and a
 * successful initialization overwrite that reference, and trackEvent and update do nothing unless
 * it still points to a live activity. Each create method stores the activity, applies consent,
 * parses the ad config, and then wraps a format-specific loader. Every loader except native also
 * gets any pending APS bid response.
 */
package com.drabenex.xmediator.mediation.applovin

import android.app.Activity
import android.app.Application
import android.content.Context
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinSdk
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.ConfigurableMediationNetwork
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterBannerSizeResolver
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterConfiguration
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterEventTracker
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterProperty
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.DebuggingSuiteSupport
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.native_.NativeAdapter
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.applovin.max.aps.MaxMediationAPS
import java.lang.ref.WeakReference
import unnamed.AdConfig
import unnamed.AdUtils
import unnamed.AdapterAdHolder
import unnamed.AppLovinInitParams
import unnamed.AppLovinInitializer
import unnamed.AppLovinInterstitialAdapter
import unnamed.AppLovinNativeAdapter
import unnamed.AppOpenAdAdapter
import unnamed.InitLogCategory
import unnamed.InterstitialAdapterImpl
import unnamed.MaxAppOpenAdapter
import unnamed.MediationAdapterLoader
import unnamed.MediationParamsFactory
import unnamed.RewardedAdLoader
import unnamed.RewardedAdapterImpl
import unnamed.XMediatorBannerAdapter

/**
 * The interface methods do not hold per-instance state, so several instances behave the same way
 * because they read and write the same companion fields.
 */
internal class XMediatorMaxPostbidMediationNetwork : ConfigurableMediationNetwork, MediationNetwork,
    MediationAdapterEventTracker, MediationAdapterBannerSizeResolver, DebuggingSuiteSupport {
    companion object {
        /**
         * Everything in this companion is shared across instances and across ad formats.
         */
        @JvmStatic
        private val logTag = InitLogCategory.networkCategory

        /**
         * Holds the most recent activity passed in by a create method or by a successful
         * initialize. It is weak so the activity can still be collected, and it stays null until
         * one of those calls runs.
         */
        @JvmStatic
        private var activityReference: WeakReference<Activity>? = null

        /**
         * Prefers the stored activity while it is alive and otherwise falls back to the given
         * context. For example, after the activity is destroyed, the caller's Application is used
         * instead.
         */
        private fun resolveActivityContext(context: Context): Context {
            return activityReference?.get() ?: context
        }

        // Takes the pending APS bid response for this ad, if there is one.
        private fun buildBidResponseMap(adConfig: AdConfig): Map<String, Any> {
            // Ads without an APS slot id get an empty map, so their loader receives no bid data.
            val apsKey = adConfig.apsSlotId ?: return emptyMap()
            val jsonOfNW = MaxMediationAPS.popResponseFor(apsKey) ?: return emptyMap()

            // The one-argument mapOf takes a Pair, so the response becomes a map with exactly one
            // entry.
            return mapOf(jsonOfNW)
        }

        /**
         * Builds the MAX mediation params, then checks child-directed status, then starts the SDK.
         * An error from the child-directed check is returned before the activity reference is
         * stored or any flags are applied.
         */
        private suspend fun initializeInternal(
            network: XMediatorMaxPostbidMediationNetwork,
            parameters: Map<String, Any>,
            context: Context,
            weakRef: WeakReference<Activity>,
        ): Either<AdapterLoadError, Unit>? {
            val mediationParams =
                MediationParamsFactory.createMediationParams(
                    "max",
                    null,
                    InitLogCategory.initCategory,
                    parameters,
                )

            // Adapter loading runs as soon as the params are valid, even if the child-directed
            // check below then fails.
            if (mediationParams is Either.Success) {
                MediationAdapterLoader.initializeAdapters(context.classLoader, mediationParams.value)
            }

            return when (val childDirected = AppLovinInitializer.checkChildDirected(parameters)) {
                is Either.Error -> childDirected.error.error()
                is Either.Success -> {
                    // The activity is stored before the SDK starts, so resolveActivityContext on
                    // the next line can hand the SDK the activity rather than the plain context.
                    activityReference = weakRef
                    AdUtils.applyFlags(parameters)
                    // A params error is reported only here, after the flags have already been
                    // applied.
                    when (mediationParams) {
                        is Either.Error -> mediationParams.error.error()
                        is Either.Success -> {
                            AppLovinInitializer.initializeOnce(resolveActivityContext(context), mediationParams.value)
                            Unit.success()
                        }
                    }
                }
            }
        }

    }

    /**
     * All create methods follow the same order: store the activity, apply consent, and parse the
     * config. A parse error is returned as the error result, and success wraps the new loader.
     */
    override suspend fun createAppOpenAdapter(
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, AppOpenAdapter>? {
        // This assignment comes before applyConsent so that consent sees the activity from this
        // call, not one from an earlier call.
        activityReference = weakRef
        AppLovinInitializer.applyConsent(resolveActivityContext(application), logTag, parameters)
        return when (val adConfig = AdUtils.parseAdConfig(parameters)) {
            is Either.Error -> adConfig.error.error()
            is Either.Success -> {
                val config = adConfig.value
                MaxAppOpenAdapter(
                    AppOpenAdAdapter(
                        config.adUnitId,
                        logTag.marker,
                        buildBidResponseMap(config),
                        AppLovinInitParams.appOpenFlag,
                        config.extraParameters,
                    ),
                ).success()
            }
        }
    }


    /**
     * Unlike the other formats, the banner holder also gets the requested size, ad space, both
     * autorefresh settings and the Application itself.
     */
    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, BannerAdapter>? {
        activityReference = weakRef
        AppLovinInitializer.applyConsent(resolveActivityContext(application), logTag, parameters)
        return when (val adConfig = AdUtils.parseAdConfig(parameters)) {
            is Either.Error -> adConfig.error.error()
            is Either.Success -> {
                val config = adConfig.value
                XMediatorBannerAdapter(
                    AdapterAdHolder(
                        bannerSize,
                        config.adUnitId,
                        config.adSpace,
                        logTag.marker,
                        buildBidResponseMap(config),
                        config.autorefresh,
                        config.autorefreshFix,
                        AppLovinInitParams.bannerFlag,
                        application,
                        config.extraParameters,
                    ),
                ).success()
            }
        }
    }

    override suspend fun createInterstitialAdapter(
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, InterstitialAdapter>? {
        activityReference = weakRef
        AppLovinInitializer.applyConsent(resolveActivityContext(application), logTag, parameters)
        return when (val adConfig = AdUtils.parseAdConfig(parameters)) {
            is Either.Error -> adConfig.error.error()
            is Either.Success -> {
                val config = adConfig.value
                InterstitialAdapterImpl(
                    AppLovinInterstitialAdapter(
                        config.adUnitId,
                        logTag.marker,
                        buildBidResponseMap(config),
                        AppLovinInitParams.interstitialFlag,
                        config.extraParameters,
                    ),
                ).success()
            }
        }
    }

    /**
     * The native loader gets the activity-preferred context directly and, unlike the other
     * formats, no APS bid response map.
     */
    override suspend fun createNativeAdapter(
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, NativeAdapter>? {
        activityReference = weakRef
        AppLovinInitializer.applyConsent(resolveActivityContext(application), logTag, parameters)
        return when (val adConfig = AdUtils.parseAdConfig(parameters)) {
            is Either.Error -> adConfig.error.error()
            is Either.Success -> {
                val config = adConfig.value
                AppLovinNativeAdapter(
                    config.adUnitId,
                    resolveActivityContext(application),
                    logTag.marker,
                    AppLovinInitParams.nativeFlag,
                    config.extraParameters,
                ).success()
            }
        }
    }

    /**
     * Follows the same store, consent, parse and wrap sequence as the interstitial path, wrapping
     * a rewarded loader instead.
     */
    override suspend fun createRewardedAdapter(
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, RewardedAdapter>? {
        activityReference = weakRef
        AppLovinInitializer.applyConsent(resolveActivityContext(application), logTag, parameters)
        return when (val adConfig = AdUtils.parseAdConfig(parameters)) {
            is Either.Error -> adConfig.error.error()
            is Either.Success -> {
                val config = adConfig.value
                RewardedAdapterImpl(
                    RewardedAdLoader(
                        config.adUnitId,
                        logTag.marker,
                        buildBidResponseMap(config),
                        AppLovinInitParams.rewardedFlag,
                        config.extraParameters,
                    ),
                ).success()
            }
        }
    }

    /**
     * The whole initialization sequence is in the companion's initializeInternal.
     */
    override suspend fun initialize(
        parameters: Map<String, Any>,
        context: Context,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, Unit>? {
        return initializeInternal(this, parameters, context, weakRef)
    }

    /**
     * Unlike initialize, this does not store an activity reference. It applies the flags and
     * consent before building the params, and the answer comes from AppLovinInitializer.configure.
     */
    override suspend fun isInitialized(
        parameters: Map<String, Any>,
        context: Context,
    ): Either<AdapterLoadError, Boolean>? {
        // A child-directed error stops the check before any flags or consent are applied.
        return when (val childDirected = AppLovinInitializer.checkChildDirected(parameters)) {
            is Either.Error -> childDirected.error.error()
            is Either.Success -> {
                AdUtils.applyFlags(parameters)
                AppLovinInitializer.applyConsent(resolveActivityContext(context), logTag, parameters)
                val mediationParams =
                    MediationParamsFactory.createMediationParams(
                        "max",
                        null,
                        InitLogCategory.initCategory,
                        parameters,
                    )
                when (mediationParams) {
                    is Either.Error -> mediationParams.error.error()
                    is Either.Success -> AppLovinInitializer.configure(
                        mediationParams.value,
                        context,
                    )
                }
            }
        }
    }

    /**
     * Events need a live activity. They are dropped with a warning when nothing has stored one yet
     * or when the stored activity has been collected.
     */
    override fun trackEvent(event: AppEvent) {
        val activity = activityReference?.get()
        if (activity == null) {
            XMediatorLogger.warning(logTag) { "AppLovin: appEvent detected before network's initialization completed. $event" }
            return
        }

        AppLovinInitializer.trackEvent(activity, event)
    }

    override fun update(configuration: MediationAdapterConfiguration) {
        XMediatorLogger.debug(logTag) { "AppLovin updatedConfiguration received: $configuration" }
        // Only an Updated userId goes further. Any other property state fails the cast, becomes
        // null, and the method returns.
        val value = (configuration.userId as? MediationAdapterProperty.Updated<String>)?.value ?: return
        // An empty user id is ignored, so the SDK's current identifier is not cleared.
        if (value.isEmpty()) {
            return
        }
        // With no live activity the new id is silently dropped, and it is not kept for a later
        // retry.
        activityReference?.get()?.apply {
            XMediatorLogger.debug(AppLovinInitializer.logTag) { "AppLovin updated userId: $value" }
            val sdk: AppLovinSdk = AppLovinSdk.getInstance(this)
            sdk.settings.userIdentifier = value
        }
    }

    /**
     * With maxHeight set, the MAX adaptive size is computed with that bound. Otherwise the
     * unbounded overload is used. Either way the height is logged along with the given width and
     * maxHeight.
     */
    override fun calculateAdaptiveHeight(context: Context, width: Int, maxHeight: Int?): Int? {
        val height = maxHeight?.let {
            MaxAdFormat.BANNER.getAdaptiveSize(maxHeight, context).height
        } ?: MaxAdFormat.BANNER.getAdaptiveSize(context).height
        XMediatorLogger.info(logTag) { calculatingAdaptiveHeightLog(width, height, maxHeight) }
        return height
    }

    /**
     * Asks the AppLovin SDK instance for this context whether it has finished initializing. The
     * nullable return type is never used for null here.
     */
    override fun isBaseSdkInitialized(context: Context): Boolean? {
        return AppLovinSdk.getInstance(context).isInitialized
    }
}

/**
 * Builds the info message for calculateAdaptiveHeight, showing each argument and the resulting
 * height.
 */
private fun calculatingAdaptiveHeightLog(
    width: Int,
    height: Int?,
    maxHeight: Int?,
) = "Calculating adaptive height with arguments: width=$width, maxHeight=$maxHeight. Height: $height"
