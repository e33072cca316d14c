package com.weldedor.android.xmediator.core.internal

/**
 * Receives ad lifecycle events; ServiceLocator shares one in-memory implementation.
 */
internal interface AdLifecycleListener
