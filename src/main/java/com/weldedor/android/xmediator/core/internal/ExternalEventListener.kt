package com.weldedor.android.xmediator.core.internal

/**
 * Listener the app may set for the SDK's events; a no-op one until it is replaced.
 */
internal interface ExternalEventListener
