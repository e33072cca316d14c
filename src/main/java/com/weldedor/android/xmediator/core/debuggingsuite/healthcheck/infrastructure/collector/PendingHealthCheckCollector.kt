/*
 * Records every health-check collector call as a deferred action instead of handling it, so that
 * calls made before a real collector exists can be delivered to one later. Each override wraps its
 * arguments in a closure that calls the same method on whatever collector it is later given, and
 * appends that closure to one shared thread-safe queue. replayTo runs the queued closures in
 * arrival order against a single target. The queue is kept after a replay, so callers replay and
 * then call clear.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.healthCheck
import com.weldedor.android.xmediator.core.internal.AdPartner
import java.util.concurrent.ConcurrentLinkedQueue

// Queues collector calls so they can be replayed later on another collector.
internal class PendingHealthCheckCollector : HealthCheckCollector {

    /**
     * Holds one closure per recorded call, in the order the calls arrived, and
     * ConcurrentLinkedQueue lets several threads append without locking. Each closure keeps
     * references to the argument objects, so any later change to a mutable argument is what the
     * target sees at replay.
     */
    val pendingEvents = ConcurrentLinkedQueue<(HealthCheckCollector) -> Unit>()

    override fun initStarted(
        sdkInterface: SdkInterface,
        initSettings: InitSettings,
        appKey: String?
    ) {
        // Nothing is checked or forwarded at call time: initStarted(i, s, null) only stores a
        // closure, and the null appKey reaches the target unchanged when replayed.
        pendingEvents.add { collector ->
            collector.initStarted(sdkInterface, initSettings, appKey)
        }
    }

    override fun initCompleted(
        sdkInterface: SdkInterface,
        partners: List<AdPartner>
    ) {
        pendingEvents.add { collector -> collector.initCompleted(sdkInterface, partners) }
    }

    override fun loadRequested(
        sdkInterface: SdkInterface,
        placementId: String,
        adType: AdType
    ) {
        pendingEvents.add { collector ->
            collector.loadRequested(sdkInterface, placementId, adType)
        }
    }

    override fun adCreated(
        sdkInterface: SdkInterface,
        placementId: String,
        adType: AdType
    ) {
        pendingEvents.add { collector ->
            collector.adCreated(sdkInterface, placementId, adType)
        }
    }

    override fun adClosed(
        sdkInterface: SdkInterface,
        placementId: String?,
        adType: AdType
    ) {
        // Nullable placement ids are passed through exactly as given, and no override fills in or
        // filters missing values.
        pendingEvents.add { collector ->
            collector.adClosed(sdkInterface, placementId, adType)
        }
    }

    override fun isReadyChecked(
        sdkInterface: SdkInterface,
        placementId: String?,
        adType: AdType,
        result: Boolean
    ) {
        pendingEvents.add { collector ->
            collector.isReadyChecked(sdkInterface, placementId, adType, result)
        }
    }

    override fun isInitializedChecked(
        sdkInterface: SdkInterface,
        result: Boolean
    ) {
        pendingEvents.add { collector -> collector.isInitializedChecked(sdkInterface, result) }
    }

    override fun isAdSpaceCappedChecked(
        sdkInterface: SdkInterface,
        adSpace: String,
        adType: AdType,
        result: Boolean
    ) {
        pendingEvents.add { collector ->
            collector.isAdSpaceCappedChecked(
                sdkInterface,
                adSpace,
                adType,
                result
            )
        }
    }

    override fun adShown(
        sdkInterface: SdkInterface,
        placementId: String?,
        adType: AdType,
        adSpace: String?
    ) {
        pendingEvents.add { collector ->
            collector.adShown(
                sdkInterface,
                placementId,
                adType,
                adSpace
            )
        }
    }

    override fun initFailed(
        sdkInterface: SdkInterface
    ) {
        pendingEvents.add { collector -> collector.initFailed(sdkInterface) }
    }

    override fun userPropertiesChanged(sdkInterface: SdkInterface, userProperties: UserProperties) {
        pendingEvents.add { collector -> collector.userPropertiesChanged(sdkInterface, userProperties) }
    }

    override fun eventTracked(sdkInterface: SdkInterface, appEvent: AppEvent) {
        pendingEvents.add { collector -> collector.eventTracked(sdkInterface, appEvent) }
    }

    override fun purchaseTracked(sdkInterface: SdkInterface, purchaseEvent: PurchaseEvent) {
        pendingEvents.add { collector -> collector.purchaseTracked(sdkInterface, purchaseEvent) }
    }

    override fun adOpportunityTracked(
        sdkInterface: SdkInterface,
        adOpportunityEvent: AdOpportunityEvent
    ) {
        pendingEvents.add { collector ->
            collector.adOpportunityTracked(
                sdkInterface,
                adOpportunityEvent
            )
        }
    }

    override fun adapterAlreadyInitialized(
        sdkInterface: SdkInterface,
        name: String
    ) {
        pendingEvents.add { collector -> collector.adapterAlreadyInitialized(sdkInterface, name) }
    }

    /**
     * Invokes each stored closure on collector, oldest first, so the target receives the same
     * sequence of calls this object did. The queue is not drained, so calling replayTo twice
     * delivers every event twice unless clear runs in between. Iteration over a
     * ConcurrentLinkedQueue is weakly consistent, so calls recorded while a replay is running may
     * or may not be included in it.
     */
    fun replayTo(collector: HealthCheckCollector) {
        // The count is taken before replay starts, so it leaves out closures added during the
        // replay.
        XMediatorLogger.debug(Category.healthCheck) { "Flushing ${pendingEvents.size} pending events" }
        pendingEvents.forEach { it(collector) }
    }

    fun clear() {
        // Drops every recorded call. Calls recorded afterwards are kept for the next replay.
        pendingEvents.clear()
    }
}
