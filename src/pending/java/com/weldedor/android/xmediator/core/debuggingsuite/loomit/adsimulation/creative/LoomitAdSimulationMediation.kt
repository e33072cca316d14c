/*
 * Acts as a mediation network that builds simulated ad adapters instead of calling a real network
 * SDK. Each create method parses its params into AdSimulationLoadParams. On failure it returns the
 * parse error; on success it wraps the parsed value in an adapter for the requested format.
 * Interstitial and rewarded share one fullscreen adapter class and are told apart by AdType.
 * initialize parses AdSimulationInitParams, can be made to fail on demand, waits the configured
 * time and then sets the flag that isInitialized reports; the create methods do not read that
 * flag.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.native_.NativeAdapter
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationAppOpenAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationFullscreenAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline.AdSimulationBannerAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline.AdSimulationNativeAdapter
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LoomitAdSimulationMediation : MediationNetwork {

    /**
     * Set only by a successful initialize and never reset, so it stays true for the life of this
     * instance.
     */
    private var initialized = false

    /**
     * Because of type erasure this cast succeeds for any non-null map, so entries are not checked
     * here, which is why the unchecked warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun createAppOpenAdapter(
        params: Map<String, Any>,
        application: Application,
        activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, AppOpenAdapter> =
        when (val either = AdSimulationLoadParams.createFrom((params as? Map<String, String>) ?: emptyMap())) {
            is Either.Error -> either.error.error()
            is Either.Success -> AdSimulationAppOpenAdapter(either.value, application, AdType.APP_OPEN).success()
        }

    /**
     * Uses the same parsing as the other create methods; the banner adapter also takes the
     * requested bannerSize.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        params: Map<String, Any>,
        application: Application,
        activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> =
        when (val either = AdSimulationLoadParams.createFrom((params as? Map<String, String>) ?: emptyMap())) {
            is Either.Error -> either.error.error()
            is Either.Success -> AdSimulationBannerAdapter(either.value, application, bannerSize).success()
        }

    /**
     * Uses the fullscreen adapter class shared with rewarded, with AdType.INTERSTITIAL passed to
     * distinguish the two.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun createInterstitialAdapter(
        params: Map<String, Any>,
        application: Application,
        activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> =
        when (val either = AdSimulationLoadParams.createFrom((params as? Map<String, String>) ?: emptyMap())) {
            is Either.Error -> either.error.error()
            is Either.Success -> AdSimulationFullscreenAdapter(either.value, application, AdType.INTERSTITIAL).success()
        }

    /**
     * Native ads get their own inline adapter, which takes neither an ad type nor a size.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun createNativeAdapter(
        params: Map<String, Any>,
        application: Application,
        activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, NativeAdapter> =
        when (val either = AdSimulationLoadParams.createFrom((params as? Map<String, String>) ?: emptyMap())) {
            is Either.Error -> either.error.error()
            is Either.Success -> AdSimulationNativeAdapter(either.value, application).success()
        }

    /**
     * Uses the same fullscreen adapter as interstitial, created with AdType.REWARDED.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun createRewardedAdapter(
        params: Map<String, Any>,
        application: Application,
        activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> =
        when (val either = AdSimulationLoadParams.createFrom((params as? Map<String, String>) ?: emptyMap())) {
            is Either.Error -> either.error.error()
            is Either.Success -> AdSimulationFullscreenAdapter(either.value, application, AdType.REWARDED).success()
        }

    override suspend fun initialize(
        params: Map<String, Any>,
        applicationContext: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // A malformed init params map returns its parse error at once, before any delay, leaving
        // initialized false.
        val value = when (val either = AdSimulationInitParams.createFrom(params)) {
            is Either.Error -> return either.error.error()
            is Either.Success -> either.value
        }
        // initFailed forces an Initialization error without waiting or touching the flag. For
        // example, initFailed true returns immediately even if initTime is 5000.
        if (value.initFailed) return AdapterLoadError.Initialization.error()
        // Simulates the time a real network would take to initialize
        delay(value.initTime.toDuration(DurationUnit.MILLISECONDS))
        // Reached only after the delay completes; if the calling coroutine is cancelled during
        // delay, the flag stays false.
        initialized = true
        return Unit.success()
    }

    /**
     * Always returns the flag as a success, never an error, whatever params and context are
     * passed.
     */
    override suspend fun isInitialized(
        params: Map<String, Any>,
        applicationContext: Context
    ): Either<AdapterLoadError, Boolean> =
        initialized.success()
}
