package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo

/**
 * Tracks ads that expired; an events-sending and a no-op implementation are chosen by toggle.
 */
internal interface AdExpirationTracker {
    fun trackExpired(placement: AdPlacement, info: AdapterExpirationInfo)
}
