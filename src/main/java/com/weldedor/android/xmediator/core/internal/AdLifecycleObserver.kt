package com.weldedor.android.xmediator.core.internal

/**
 * Observes ad lifecycles on behalf of the given [AdLifecycleListener].
 */
internal class AdLifecycleObserver(private val listener: AdLifecycleListener)
