package com.drabenex.xmediator.core.domain.mediation

import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.domain.core.Either
import com.weldedor.android.xmediator.core.internal.AdapterLoader
import com.weldedor.android.xmediator.core.internal.EarlyInitializer
import com.weldedor.android.xmediator.core.internal.MediationProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The mediation state shared by the mediation core, reporters and banner loaders: the networks (by
 * adapter class name) whose init succeeded, which hear the app's events.
 */
internal class MediationState : EarlyInitializer, MediationProvider {

    val initializedNetworks: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * One adapter per initialized network, loaded on the first event (adapters are plain instances;
     * their network SDKs keep their state process-wide).
     */
    private val adapters = ConcurrentHashMap<String, MediationNetwork>()

    private val adapterLoader = AdapterLoader()

    override fun markInitialized(network: String) {
        initializedNetworks.add(network)
    }

    /**
     * Passes the event to each initialized network whose adapter tracks events.
     */
    override fun onAppEvent(event: AppEvent) {
        initializedNetworks.forEach { className ->
            val adapter = adapters[className]
                ?: (adapterLoader.loadAdapter(className) as? Either.Success)?.value?.also { adapters[className] = it }
            (adapter as? MediationAdapterEventTracker)?.trackEvent(event)
        }
    }
}
