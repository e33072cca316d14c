/*
 * A stateless singleton that fulfils the HealthCheckCollector contract: each override here
 * discards its arguments and returns Unit. SDK code can therefore report init, load, show and
 * tracking events without anything being recorded. Because nothing is stored, the calls need no
 * particular order, and one shared instance can serve every caller.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.internal.AdPartner

/**
 * No-op implementation of [HealthCheckCollector] that ignores every event.
 */
object NoOpHealthCheckCollector : HealthCheckCollector {
    /**
     * The partner list is never read, so an empty list and a filled one have the same effect.
     */
    override fun initCompleted(
        sdkInterface: SdkInterface,
        partners: List<AdPartner>
    ) = Unit

    override fun initFailed(
        sdkInterface: SdkInterface
    ) = Unit

    /**
     * A null appKey is accepted and ignored, and so are the InitSettings.
     */
    override fun initStarted(
        sdkInterface: SdkInterface,
        initSettings: InitSettings,
        appKey: String?
    ) = Unit

    override fun isInitializedChecked(
        sdkInterface: SdkInterface,
        result: Boolean
    ) = Unit

    /**
     * The readiness result is received only to be dropped, and the nullable placementId needs no
     * check here.
     */
    override fun isReadyChecked(
        sdkInterface: SdkInterface,
        placementId: String?,
        adType: AdType,
        result: Boolean
    ) = Unit

    override fun loadRequested(
        sdkInterface: SdkInterface,
        placementId: String,
        adType: AdType
    ) = Unit

    override fun adCreated(
        sdkInterface: SdkInterface,
        placementId: String,
        adType: AdType
    ) = Unit

    /**
     * Both placementId and adSpace may be null without effect, since neither is read.
     */
    override fun adShown(
        sdkInterface: SdkInterface,
        placementId: String?,
        adType: AdType,
        adSpace: String?
    ) = Unit

    override fun adClosed(
        sdkInterface: SdkInterface,
        placementId: String?,
        adType: AdType
    ) = Unit

    override fun isAdSpaceCappedChecked(
        sdkInterface: SdkInterface,
        adSpace: String,
        adType: AdType,
        result: Boolean
    ) = Unit

    override fun adOpportunityTracked(
        sdkInterface: SdkInterface,
        adOpportunityEvent: AdOpportunityEvent
    ) = Unit

    override fun eventTracked(
        sdkInterface: SdkInterface,
        appEvent: AppEvent
    ) = Unit

    override fun purchaseTracked(
        sdkInterface: SdkInterface,
        purchaseEvent: PurchaseEvent
    ) = Unit

    override fun userPropertiesChanged(
        sdkInterface: SdkInterface,
        userProperties: UserProperties
    ) = Unit

    /**
     * The expression body `= Unit` gives each override an inferred Unit return without a block, so
     * each callback is a single constant result.
     */
    override fun adapterAlreadyInitialized(
        sdkInterface: SdkInterface,
        name: String
    ) = Unit
}
