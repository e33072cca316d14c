/*
 * Routes every collector call to whichever collector is current. It starts at a pending collector
 * that keeps the calls. enable replays them into the given collector, empties the queue and
 * switches to that collector, while disable empties the queue and switches to a no-op one. enable
 * and disable are synchronized with each other. The forwarding calls are not, and they read the
 * current collector through a volatile field, so a switch made on one thread is seen by the next
 * call on another.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.internal.AdPartner
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.NoOpHealthCheckCollector
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.PendingHealthCheckCollector

/**
 * The one collector the SDK reports to. Until the start decides, calls are queued; enable hands
 * them to the real collector in order and forwards from then on, disable drops them and ignores
 * what follows.
 */
object HealthCheck : HealthCheckCollector {
    /**
     * The same instance for the whole lifetime; once current points elsewhere, no forwarded call
     * reaches it.
     */
    private val pending = PendingHealthCheckCollector()

    @Volatile
    private var current: HealthCheckCollector = pending

    @Synchronized
    fun enable(collector: HealthCheckCollector) {
        // Replay comes before the switch, so the new collector gets the earlier calls first and in
        // the order they were made.
        pending.replayTo(collector)
        // Clearing keeps a later enable from replaying the same calls a second time.
        pending.clear()
        current = collector
    }

    @Synchronized
    fun disable() {
        pending.clear()
        // From here every call is dropped. A later enable replays nothing, since the queue is
        // already empty, and forwards from then on.
        current = NoOpHealthCheckCollector
    }

    /**
     * Each override reads current at call time, so a call lands in the queue, in the real
     * collector or nowhere, depending on the last switch.
     */
    override fun initStarted(sdkInterface: SdkInterface, initSettings: InitSettings, appKey: String?) =
        current.initStarted(sdkInterface, initSettings, appKey)

    override fun initCompleted(sdkInterface: SdkInterface, partners: List<AdPartner>) =
        current.initCompleted(sdkInterface, partners)

    override fun initFailed(sdkInterface: SdkInterface) = current.initFailed(sdkInterface)

    override fun loadRequested(sdkInterface: SdkInterface, placementId: String, adType: AdType) =
        current.loadRequested(sdkInterface, placementId, adType)

    override fun adCreated(sdkInterface: SdkInterface, placementId: String, adType: AdType) =
        current.adCreated(sdkInterface, placementId, adType)

    override fun adClosed(sdkInterface: SdkInterface, placementId: String?, adType: AdType) =
        current.adClosed(sdkInterface, placementId, adType)

    override fun adShown(sdkInterface: SdkInterface, placementId: String?, adType: AdType, adSpace: String?) =
        current.adShown(sdkInterface, placementId, adType, adSpace)

    override fun isReadyChecked(sdkInterface: SdkInterface, placementId: String?, adType: AdType, result: Boolean) =
        current.isReadyChecked(sdkInterface, placementId, adType, result)

    override fun isInitializedChecked(sdkInterface: SdkInterface, result: Boolean) =
        current.isInitializedChecked(sdkInterface, result)

    override fun isAdSpaceCappedChecked(sdkInterface: SdkInterface, adSpace: String, adType: AdType, result: Boolean) =
        current.isAdSpaceCappedChecked(sdkInterface, adSpace, adType, result)

    override fun userPropertiesChanged(sdkInterface: SdkInterface, userProperties: UserProperties) =
        current.userPropertiesChanged(sdkInterface, userProperties)

    override fun eventTracked(sdkInterface: SdkInterface, appEvent: AppEvent) =
        current.eventTracked(sdkInterface, appEvent)

    override fun purchaseTracked(sdkInterface: SdkInterface, purchaseEvent: PurchaseEvent) =
        current.purchaseTracked(sdkInterface, purchaseEvent)

    override fun adOpportunityTracked(sdkInterface: SdkInterface, adOpportunityEvent: AdOpportunityEvent) =
        current.adOpportunityTracked(sdkInterface, adOpportunityEvent)

    override fun adapterAlreadyInitialized(sdkInterface: SdkInterface, name: String) =
        current.adapterAlreadyInitialized(sdkInterface, name)
}
