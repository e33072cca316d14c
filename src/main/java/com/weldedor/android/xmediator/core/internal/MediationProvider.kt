package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AppEvent

/**
 * The mediation that hears the app's events before they are tracked: it passes them on to the
 * initialized networks that track events.
 */
internal interface MediationProvider {
    fun onAppEvent(event: AppEvent)
}
