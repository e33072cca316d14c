package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

/**
 * Provides adapters: loads their classes and creates their instances.
 */
internal class AdapterProvider(
    private val classLoader: AdapterLoader,
    private val instanceFactory: AdapterInstanceFactory,
) {
    /** The mediation network whose adapter class has the given name. */
    fun find(className: String): Either<AdapterLoadError, MediationNetwork> =
        classLoader.loadAdapter(className)
}
