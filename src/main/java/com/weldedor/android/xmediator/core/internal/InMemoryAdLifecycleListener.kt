package com.weldedor.android.xmediator.core.internal

/**
 * [AdLifecycleListener] kept in memory.
 */
internal class InMemoryAdLifecycleListener : AdLifecycleListener
