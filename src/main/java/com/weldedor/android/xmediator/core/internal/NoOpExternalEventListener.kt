package com.weldedor.android.xmediator.core.internal

/**
 * External event listener in place until the app sets one: ignores events.
 */
internal class NoOpExternalEventListener : ExternalEventListener
