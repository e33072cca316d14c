/*
 * Starts banner detection by initializing the SDK for a fixed banner size and the configured
 * adapters. An initializer error is passed on unchanged as an Either error, and a success is
 * wrapped in a BannerAdapterWrapper.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import java.lang.ref.WeakReference

internal class BannerLoader(private val size: Banner.Size) : DetectorStarter {
    override suspend fun startDetector(
        sdkInitializer: SdkInitializer,
        settings: SdkSettings,
        androidContext: Application,
        activityRef: WeakReference<Activity?>,
    ): Either<AgentError, AdapterDetectorCheckResult> {
        return when (val result = sdkInitializer.initialize(
            bannerSize = size,
            adapters = settings.adapters,
            application = androidContext,
            activityRef = activityRef,
        )) {
            is Either.Error -> result.error.error()
            is Either.Success -> {
                // The value is cast to BannerAdapter without a check, so a success holding any
                // other type throws ClassCastException here rather than returning an Either error.
                BannerAdapterWrapper(result.value as BannerAdapter).success()
            }
        }
    }
}
