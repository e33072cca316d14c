package com.drabenex.xmediator.core.api.listeners

/**
 * Hears when a loaded ad expired before it was shown.
 */
interface ExpirationListener {
    fun onExpired()
}
