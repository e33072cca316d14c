package com.weldedor.android.xmediator.core.internal

/**
 * Listener the app may set for the SDK's events; a no-op one until it is replaced. While an active
 * one is set, the init answer's toggles are not applied.
 */
internal interface ExternalEventListener : FallbackWriter
