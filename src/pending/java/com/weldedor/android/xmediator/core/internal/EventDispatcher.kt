/*
 * Implements EventSink by launching one coroutine in the given scope for each purchase, ad
 * opportunity or app event. Each on* method returns at once and the work runs later. Every launch
 * uses the same WarningExceptionHandler, so failures go to that handler and never reach the
 * caller.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EventDispatcher(
    private val scope: CoroutineScope,
    eventSource: EventSource,
    private val appInfo: AppInfoProvider,
    private val settings: SdkSettings
) : EventSink {

    /**
     * Assigning the EventSource parameter to an EventChannel field requires EventSource to be
     * assignable to EventChannel.
     */
    private val eventSource: EventChannel = eventSource

    private val exceptionHandler = WarningExceptionHandler(CoroutineExceptionHandler)

    override fun onPurchase(event: PurchaseEvent) {
        scope.launch(exceptionHandler) {
            PurchaseEventTracker(eventSource, event)
        }
    }

    override fun onAdOpportunity(event: AdOpportunityEvent) {
        scope.launch(exceptionHandler) {
            AdOpportunityEventSender(appInfo, event)
        }
    }

    override fun onAppEvent(event: AppEvent) {
        scope.launch(exceptionHandler) {
            AppEventTracker(settings, event)
        }
    }
}
