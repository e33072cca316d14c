package com.drabenex.xmediator.core.domain.mediation

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import java.lang.ref.WeakReference

/**
 * An ad network adapter, created by AdapterLoader from the class name the init answer gives and
 * started with that partner's params.
 */
interface MediationNetwork {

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
}
