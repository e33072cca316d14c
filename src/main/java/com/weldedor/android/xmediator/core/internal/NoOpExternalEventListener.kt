package com.weldedor.android.xmediator.core.internal

/**
 * External event listener in place until the app sets one: ignores events and is never active.
 */
internal class NoOpExternalEventListener : ExternalEventListener {
    override fun isActive(): Boolean = false
}
