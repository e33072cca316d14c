package com.drabenex.xmediator.core.domain.mediation

import com.weldedor.android.xmediator.core.internal.EarlyInitializer
import java.util.concurrent.ConcurrentHashMap

/**
 * The mediation state shared by the mediation core, reporters and banner loaders: the networks (by
 * adapter class name) whose early init succeeded.
 */
internal class MediationState : EarlyInitializer {

    val initializedNetworks: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override fun markInitialized(network: String) {
        initializedNetworks.add(network)
    }
}
