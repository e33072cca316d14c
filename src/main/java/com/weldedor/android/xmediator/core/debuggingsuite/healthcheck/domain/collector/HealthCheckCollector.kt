/*
 * Declares one callback per tracked SDK API call, each tagged with the SdkInterface it came
 * through. HealthCheck implements it by forwarding, and the collector it is enabled with receives
 * the calls.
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

// Hears the calls made on the SDK's public API that the health check looks at.
interface HealthCheckCollector {
    /**
     * appKey may be null; the settings are passed whole.
     */
    fun initStarted(sdkInterface: SdkInterface, initSettings: InitSettings, appKey: String?)

    fun initCompleted(sdkInterface: SdkInterface, partners: List<AdPartner>)

    fun initFailed(sdkInterface: SdkInterface)

    fun loadRequested(sdkInterface: SdkInterface, placementId: String, adType: AdType)

    fun adCreated(sdkInterface: SdkInterface, placementId: String, adType: AdType)

    /**
     * Unlike load and create, the close, show and ready-check callbacks take a nullable placement
     * id.
     */
    fun adClosed(sdkInterface: SdkInterface, placementId: String?, adType: AdType)

    fun adShown(sdkInterface: SdkInterface, placementId: String?, adType: AdType, adSpace: String?)

    /**
     * result is the Boolean the checked call answered; the same holds for the other two check
     * callbacks.
     */
    fun isReadyChecked(sdkInterface: SdkInterface, placementId: String?, adType: AdType, result: Boolean)

    fun isInitializedChecked(sdkInterface: SdkInterface, result: Boolean)

    /**
     * The capping check is keyed by ad space, which is never null here.
     */
    fun isAdSpaceCappedChecked(sdkInterface: SdkInterface, adSpace: String, adType: AdType, result: Boolean)

    fun userPropertiesChanged(sdkInterface: SdkInterface, userProperties: UserProperties)

    fun eventTracked(sdkInterface: SdkInterface, appEvent: AppEvent)

    fun purchaseTracked(sdkInterface: SdkInterface, purchaseEvent: PurchaseEvent)

    fun adOpportunityTracked(sdkInterface: SdkInterface, adOpportunityEvent: AdOpportunityEvent)

    /**
     * name identifies the adapter reported as already initialized.
     */
    fun adapterAlreadyInitialized(sdkInterface: SdkInterface, name: String)
}
