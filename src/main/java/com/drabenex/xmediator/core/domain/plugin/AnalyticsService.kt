package com.drabenex.xmediator.core.domain.plugin

import com.drabenex.xmediator.core.domain.plugin.entities.AnalyticsAppEvent
import com.drabenex.xmediator.core.domain.plugin.entities.AnalyticsImpressionData
import com.drabenex.xmediator.core.domain.plugin.entities.AnalyticsPurchaseEvent

/**
 * An analytics plugin: it hears the app's events, purchases and ad impressions.
 */
interface AnalyticsService {
    fun logEvent(event: AnalyticsAppEvent)

    fun logPurchase(event: AnalyticsPurchaseEvent)

    fun logImpression(data: AnalyticsImpressionData)
}
