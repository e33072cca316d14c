/*
 * Plugs the AppLovin SDK into the mediation layer without keeping any state of its own. initialize
 * and isInitialized first validate the child-directed setting through AppLovinInitializer. They
 * then parse the network config with a fixed version string and Category.appLovin, and hand the
 * result to the initializer. The three create methods apply consent and then build an adapter from
 * the credentials' "zone_id" string. Every step returns the first Either.Error it meets, so later
 * steps run only when earlier ones succeed.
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
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.utils.logging.Category
import java.lang.ref.WeakReference

class XMediatorAppLovinMediationNetwork : MediationNetwork, DebuggingSuiteSupport {

    override suspend fun initialize(
        credentials: Map<String, Any?>,
        applicationContext: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // The child-directed check runs before parsing, so its error wins even when the config is
        // also invalid.
        val childDirectedCheck = AppLovinInitializer.checkChildDirected(credentials)
        if (childDirectedCheck is Either.Error) return error(childDirectedCheck.error)

        // A missing "mediation_name" key becomes the text "null" through Any?.toString(), so this
        // line never fails on its own; the parser decides validity.
        val parsedParams = parseMediatedNetworkConfig(
            credentials["mediation_name"].toString(),
            "13.6.4.4",
            Category.appLovin,
            credentials
        )
        if (parsedParams is Either.Error) return error(parsedParams.error)
        // The cast only narrows the type for the compiler, because the Error branch has already
        // returned.
        parsedParams as Either.Success

        // The initializer's result is not inspected; success is reported as soon as parsing
        // succeeds.
        AppLovinInitializer.initializeOnce(applicationContext, parsedParams.value)

        return success(Unit)
    }

    override suspend fun isInitialized(
        credentials: Map<String, Any?>,
        applicationContext: Context
    ): Either<AdapterLoadError, Boolean> {
        val childDirectedCheck = AppLovinInitializer.checkChildDirected(credentials)
        if (childDirectedCheck is Either.Error) return error(childDirectedCheck.error)

        childDirectedCheck as Either.Success
        // Consent is applied before parsing, so it is in place even when the parse then fails.
        AppLovinInitializer.applyConsent(applicationContext, Category.appLovin, credentials)

        val parsedParams = parseMediatedNetworkConfig(
            credentials["mediation_name"].toString(),
            "13.6.4.4",
            Category.appLovin,
            credentials
        )
        if (parsedParams is Either.Error) return error(parsedParams.error)
        parsedParams as Either.Success

        // Unlike initialize, this returns the initializer's Either unchanged, carrying either its
        // Boolean or its error.
        return AppLovinInitializer.initialize(parsedParams.value, applicationContext)
    }

    override fun isBaseSdkInitialized(context: Context): Boolean? {
        // Reads the SDK singleton's own flag directly, skipping the credential checks the other
        // methods make.
        return AppLovinSdk.getInstance(context).isInitialized
    }

    override suspend fun createBannerAdapter(
        size: BannerSize,
        credentials: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        AppLovinInitializer.applyConsent(applicationContext, Category.appLovin, credentials)

        // A missing or null zone_id turns into AdapterLoadError.InvalidConfiguration on the next
        // line.
        val zoneId: String? = credentials["zone_id"] as String?
        val params = zoneId?.run { success(LoadParams(this)) } ?: error(AdapterLoadError.InvalidConfiguration)
        if (params is Either.Error) return error(params.error)
        params as Either.Success
        // Only the banner adapter receives the requested size.
        return success(AppLovinBannerAdapter(params.value, size))
    }
    override suspend fun createInterstitialAdapter(
        credentials: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        AppLovinInitializer.applyConsent(applicationContext, Category.appLovin, credentials)

        val zoneId: String? = credentials["zone_id"] as String?
        val params = zoneId?.run { success(LoadParams(this)) } ?: error(AdapterLoadError.InvalidConfiguration)
        if (params is Either.Error) return error(params.error)
        params as Either.Success

        // The interstitial request is the only adapter here that is given the application context.
        return success(
            AdLoadRequest(
                applicationContext,
                params.value
            )
        )
    }

    override suspend fun createRewardedAdapter(
        credentials: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        AppLovinInitializer.applyConsent(applicationContext, Category.appLovin, credentials)

        val zoneId: String? = credentials["zone_id"] as String?
        val params = zoneId?.run { success(LoadParams(this)) } ?: error(AdapterLoadError.InvalidConfiguration)
        if (params is Either.Error) return error(params.error)
        params as Either.Success

        // The rewarded adapter is built from the zone id alone.
        return success(
            AppLovinRewardedAdapter(
                params.value
            )
        )
    }

}
