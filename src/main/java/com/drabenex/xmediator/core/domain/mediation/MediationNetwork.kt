/*
 * The contract each network adapter fulfils: start-up, two readiness checks, and one factory per
 * ad format. Every suspend call yields an Either that holds an AdapterLoadError or its result, and
 * the whole value may be null. The factories take the instance's params, the Application and a
 * WeakReference to the Activity, so the adapter can reach the Activity without keeping it from
 * being collected. The banner factory also takes the size.
 */
package com.drabenex.xmediator.core.domain.mediation

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.native_.NativeAdapter
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import java.lang.ref.WeakReference

/**
 * An ad network adapter, created by AdapterLoader from the class name the init answer gives and
 * started with that partner's params; it then creates the network's ads of each format from an
 * instance's params.
 */
interface MediationNetwork {

    /**
     * The initialize result wraps Unit, so it reports only success or an AdapterLoadError. By
     * contrast, isBaseSdkInitialized takes no params, does not suspend and returns a bare nullable
     * Boolean.
     */
    suspend fun initialize(
        parameters: Map<String, Any>,
        context: Context,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, Unit>?

    suspend fun isInitialized(
        parameters: Map<String, Any>,
        context: Context,
    ): Either<AdapterLoadError, Boolean>?

    fun isBaseSdkInitialized(context: Context): Boolean?

    suspend fun createAppOpenAdapter(
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, AppOpenAdapter>?

    suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, BannerAdapter>?

    suspend fun createInterstitialAdapter(
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, InterstitialAdapter>?

    suspend fun createNativeAdapter(
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, NativeAdapter>?

    suspend fun createRewardedAdapter(
        parameters: Map<String, Any>,
        application: Application,
        weakRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, RewardedAdapter>?
}
