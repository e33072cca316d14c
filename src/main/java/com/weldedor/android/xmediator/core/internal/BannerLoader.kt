/*
 * Creates the network's banner adapter of a fixed banner size for a waterfall instance, from the
 * instance's params. A creation error is passed on unchanged as an Either error, and a success is
 * wrapped in a BannerAdapterWrapper; a network that gives none does not support banners.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import java.lang.ref.WeakReference

internal class BannerLoader(private val size: BannerSize) : DetectorStarter {
    override suspend fun startDetector(
        sdkInitializer: MediationNetwork,
        settings: WaterfallAdapterConfiguration,
        androidContext: Application,
        activityRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, Loadable> {
        return when (val result = sdkInitializer.createBannerAdapter(
            bannerSize = size,
            parameters = settings.adapterParams(),
            application = androidContext,
            weakRef = activityRef,
        ) ?: AdapterLoadError.UnsupportedType.error()) {
            is Either.Error -> result.error.error()
            is Either.Success -> {
                BannerAdapterWrapper(result.value).success()
            }
        }
    }
}
