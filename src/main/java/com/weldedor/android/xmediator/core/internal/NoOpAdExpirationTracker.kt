package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo

/**
 * Ad expiration tracker used while the expiration event is off: tracks nothing.
 */
internal object NoOpAdExpirationTracker : AdExpirationTracker {
    override fun trackExpired(placement: AdPlacement, info: AdapterExpirationInfo) {}
}
