/*
 * Forwards purchase, ad-opportunity and app events from Unity-side DTOs to
 * XMediatorAds.eventTracker. Each DTO is converted to its core event, and the tracking call is
 * handed to mainThreadExecutor. Ad-opportunity DTOs are converted before dispatch, so an unmapped
 * ad type is logged and dropped rather than queued.
 */
package com.weldedor.android.xmediator.unityproxy.events

import com.drabenex.android.xmediator.unityproxy.dto.AdOpportunityEventDto
import com.drabenex.android.xmediator.unityproxy.dto.AppEventDto
import com.drabenex.android.xmediator.unityproxy.dto.PurchaseEventDto
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.api.XMediatorAds
import com.weldedor.android.xmediator.unityproxy.utils.unityProxy
import java.util.concurrent.Executor
import unnamed.MainThreadExecutor

object EventTrackerProxy {

    private var mainThreadExecutor: Executor = MainThreadExecutor()

    @JvmStatic
    fun trackPurchase(purchaseEventDto: PurchaseEventDto) {
        // The DTO is converted inside the block, so the conversion runs wherever the executor runs
        // the block, not on the caller's thread.
        runOnMainThread { XMediatorAds.eventTracker.track(purchaseEventDto.toPurchaseEvent()) }
    }

    @JvmStatic
    fun trackAdOpportunity(adOpportunityEventDto: AdOpportunityEventDto) {
        val adOpportunityEvent = adOpportunityEventDto.toAdOpportunityEvent()
        // A null result means the DTO's adType has no matching event type, so a warning is logged
        // and nothing is handed to the executor or the tracker.
        if (adOpportunityEvent == null) {
            XMediatorLogger.warning(Category.unityProxy) {
                "Attempted to track adOpportunity for unknown ad type: ${adOpportunityEventDto.adType}"
            }
            return
        }

        runOnMainThread { XMediatorAds.eventTracker.track(adOpportunityEvent) }
    }

    @JvmStatic
    fun trackAppEvent(appEventDto: AppEventDto) {
        runOnMainThread { XMediatorAds.eventTracker.track(appEventDto.toAppEvent()) }
    }

    // Posts the block to the main thread executor.
    private fun runOnMainThread(block: () -> Unit) {
        mainThreadExecutor.execute { block() }
    }
}
