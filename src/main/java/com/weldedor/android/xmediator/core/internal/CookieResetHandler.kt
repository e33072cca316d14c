package com.weldedor.android.xmediator.core.internal

/**
 * Resets the shared cookies; true when any were removed.
 */
internal fun interface CookieResetHandler {
    fun reset(): Boolean
}
