/*
 * Single-method hook through which an instance load passes the instance's network (its
 * initializer), the instance's settings, the application and a weak activity reference to a
 * suspendable step that creates the network's adapter of one ad format.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import java.lang.ref.WeakReference

internal interface DetectorStarter {

    suspend fun startDetector(
        sdkInitializer: MediationNetwork,
        settings: WaterfallAdapterConfiguration,
        application: Application,
        activityRef: WeakReference<Activity>,
    ): Either<AdapterLoadError, Loadable>
}

/**
 * The instance's params as the networks take them; params without a value are left out.
 */
internal fun WaterfallAdapterConfiguration.adapterParams(): Map<String, Any> =
    buildMap { params.forEach { (key, value) -> if (value != null) put(key, value) } }
