package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import java.lang.ref.WeakReference

/**
 * Creates the network's native adapter for a waterfall instance (see BannerLoader); a network that
 * gives none does not support the format.
 */
internal class NativeLoader : DetectorStarter {
    override suspend fun startDetector(
        sdkInitializer: MediationNetwork,
        settings: WaterfallAdapterConfiguration,
        application: Application,
        activityRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, Loadable> =
        sdkInitializer.createNativeAdapter(settings.adapterParams(), application, activityRef)
            ?: AdapterLoadError.UnsupportedType.error()
}
