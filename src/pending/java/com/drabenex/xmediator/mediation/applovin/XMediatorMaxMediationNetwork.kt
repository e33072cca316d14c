/*
 * Connects AppLovin MAX both as a mediation network and as a client bidder. The companion object
 * holds the latest application context and activity reference for all instances. initialize,
 * isInitialized and the create methods overwrite these values, and the bidder factories read them.
 * Because of this, applicationContext must be assigned by initialize or isInitialized before
 * applyAdapter or any bidder factory runs; otherwise the lateinit access throws. The bidder
 * factories wrap a new adapter in CachedBannerHandle, CachedInterstitialHandle or
 * WrapCallbackHandler inside a PrebidBidderAdapter. The create methods accept those same handle
 * types from the "cached_ad" credential.
 */
package com.drabenex.xmediator.mediation.applovin

import android.app.Activity
import android.app.Application
import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.DebuggingSuiteSupport
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.prebid.adapters.ClientBidderNetwork
import com.drabenex.xmediator.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.xmediator.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference

class XMediatorMaxMediationNetwork : ClientBidderNetwork, MediationNetwork, DebuggingSuiteSupport {

    companion object {
        /**
         * Log category passed to consent calls and to every bidder adapter.
         */
        val logTag = Category.max
        /**
         * Shared by every instance and replaced on each initialize or create call; get() returns
         * null once the activity is collected.
         */
        var activityReference: WeakReference<Activity>? = null
        lateinit var applicationContext: Context
    }

    override suspend fun initialize(
        credentials: Map<String, Any?>,
        applicationContext: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // This must come before applyAdapter, which reads the companion's applicationContext to
        // get its class loader.
        Companion.applicationContext = applicationContext

        // Adapters are set up before the child-directed check; a parse error is only reported after it
        val parsedParams = parseMediatedNetworkConfig("max", null, Category.max, credentials)
        if (parsedParams is Either.Success) {
            parsedParams.value.applyAdapter()
        }

        val childDirectedCheck = AppLovinInitializer.checkChildDirected(credentials)
        if (childDirectedCheck is Either.Error) return error(childDirectedCheck.error)
        childDirectedCheck as Either.Success

        XMediatorLogger.debug(Category.max) { "Initializing AppLovin MAX" }
        // Stored before initializeOnce so the live activity can be preferred over the application
        // context there.
        activityReference = activity
        // Flags are applied before a parse error is returned, so they take effect even when the
        // config is rejected.
        credentials.applyFlags()

        if (parsedParams is Either.Error) return error(parsedParams.error)
        parsedParams as Either.Success

        // If the activity reference is null or has been collected, the stored application context
        // is used.
        AppLovinInitializer.initializeOnce(
            activityReference?.get() ?: applicationContext,
            parsedParams.value
        )
        return success(Unit)
    }

    override suspend fun isInitialized(
        credentials: Map<String, Any?>,
        applicationContext: Context
    ): Either<AdapterLoadError, Boolean> {
        // Keeps the companion context current, as initialize does, for the bidder factories that
        // read it later.
        Companion.applicationContext = applicationContext

        val childDirectedCheck = AppLovinInitializer.checkChildDirected(credentials)
        if (childDirectedCheck is Either.Error) return error(childDirectedCheck.error)
        childDirectedCheck as Either.Success

        credentials.applyFlags()
        // The activity used here may come from an earlier initialize or create call, since this
        // method does not set activityReference.
        AppLovinInitializer.applyConsent(activityReference?.get() ?: applicationContext, logTag, credentials)

        // Unlike initialize, no mediation adapters are loaded on this path.
        val parsedParams = parseMediatedNetworkConfig("max", null, Category.max, credentials)
        if (parsedParams is Either.Error) return error(parsedParams.error)
        parsedParams as Either.Success

        // The initializer's Either, with its Boolean or its error, is returned unchanged.
        return AppLovinInitializer.initialize(parsedParams.value, applicationContext)
    }

    override fun isBaseSdkInitialized(context: Context): Boolean? {
        return AppLovinSdk.getInstance(context).isInitialized
    }

    private suspend fun MediatedNetworkConfig.applyAdapter(): Either<AdapterLoadError, Unit> {
        // Here applicationContext resolves to the companion property, not to a parameter, so this
        // depends on an earlier assignment. The method then always returns success.
        MediationAdapterLoader.initializeAdapters(applicationContext.classLoader, this)

        return success(Unit)
    }

    override suspend fun createBannerAdapter(
        size: BannerSize,
        credentials: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        // Overwrites the shared reference, so later consent calls and bidder factories use this
        // activity.
        activityReference = activity
        val context = activityReference?.get() ?: applicationContext
        AppLovinInitializer.applyConsent(context, logTag, credentials)

        // The safe cast turns both a missing key and a value of another type into null, which
        // becomes InvalidConfiguration.
        val params = (credentials["cached_ad"] as? CachedBannerHandle)?.run {
            success(CachedBannerParams(this))
        } ?: error(AdapterLoadError.InvalidConfiguration)
        if (params is Either.Error) return error(params.error)
        params as Either.Success

        return success(BannerAdapterImpl(params.value))
    }

    override suspend fun createInterstitialAdapter(
        credentials: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        activityReference = activity
        val context = activityReference?.get() ?: applicationContext
        AppLovinInitializer.applyConsent(context, logTag, credentials)

        // Expects the handle type that createInterstitialBidderAdapter builds; anything else
        // yields InvalidConfiguration below.
        val cachedAdCallbackHandler =
            credentials["cached_ad"] as? CachedInterstitialHandle

        val params = cachedAdCallbackHandler?.let {
            success(CachedInterstitialParams(it))
        } ?: error(AdapterLoadError.InvalidConfiguration)
        if (params is Either.Error) return error(params.error)
        params as Either.Success

        return success(MediatorInterstitialAdapter(params.value))
    }

    override suspend fun createRewardedAdapter(
        credentials: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        activityReference = activity
        val context = activityReference?.get() ?: applicationContext
        AppLovinInitializer.applyConsent(context, logTag, credentials)

        // Rewarded ads expect WrapCallbackHandler, the type createVideoBidderAdapter produces.
        val params = (credentials["cached_ad"] as? WrapCallbackHandler)?.run {
            success(CachedRewardedParams(this))
        } ?: error(AdapterLoadError.InvalidConfiguration)
        if (params is Either.Error) return error(params.error)
        params as Either.Success

        return success(AppLovinRewardedAdapterWrapper(params.value))
    }

    override suspend fun createBannerBidderAdapter(configuration: BannerBidderConfiguration) :
        Either<AdapterLoadError, PrebidBidderAdapter> {
        // The bid slot's bidID is used as the ad unit id.
        val adUnitId = configuration.bidSlot.bidID
        val bannerSize = configuration.bannerSize

        // The context argument prefers the live activity and otherwise falls back to the lateinit
        // applicationContext, which must already be set.
        val callback = CachedBannerHandle(
            AaxBannerAdapter(
                    adUnitId,
                    null,
                    bannerSize,
                    logTag,
                    AdapterRegistry,
                    false,
                    true,
                    MediatedNetworkConfig.bannerFlag,
                    activityReference?.run { get() } ?: applicationContext,
                    AdapterRegistry
            )
        )

        // The handle is paired with its bid slot.
        return success(PrebidBidderAdapter(callback, configuration.bidSlot))
    }

    override suspend fun createInterstitialBidderAdapter(configuration: BidderConfiguration) :
        Either<AdapterLoadError, PrebidBidderAdapter> {
        XMediatorLogger.debug(Category.max) { "Creating interstitial bidder adapter" }
        val adUnitId = configuration.bidSlot.bidID

        // Unlike the banner adapter, the interstitial adapter receives no context.
        val wrappedInterstitial = CachedInterstitialHandle(
            AppLovinInterstitialAdapter(
                adUnitId,
                logTag,
                AdapterRegistry,
                MediatedNetworkConfig.interstitialFlag,
                AdapterRegistry
            )
        )

        // The wrapped interstitial is paired with the bid slot it was built for.
        return success(PrebidBidderAdapter(wrappedInterstitial, configuration.bidSlot))
    }

    override suspend fun createVideoBidderAdapter(configuration: BidderConfiguration): Either<AdapterLoadError, PrebidBidderAdapter> {
        XMediatorLogger.debug(Category.max) { "Creating video bidder adapter" }
        val adUnitId = configuration.bidSlot.bidID

        // Video bids build a RewardedAdLoader that needs no context, wrapped for later retrieval
        // by createRewardedAdapter.
        val callback = WrapCallbackHandler(
            RewardedAdLoader(
                    adUnitId,
                    logTag,
                    AdapterRegistry,
                    MediatedNetworkConfig.videoFlag,
                    AdapterRegistry
                )
        )

        // Returned inside a success, as the other bidder factories do.
        return success(PrebidBidderAdapter(callback, configuration.bidSlot))
    }
}
