package com.drabenex.xmediator.core.domain.mediation

import com.drabenex.xmediator.core.api.entities.AppEvent

/**
 * A network adapter that passes the app's events on to its network.
 */
interface MediationAdapterEventTracker {
    fun trackEvent(event: AppEvent)
}
