package com.weldedor.android.xmediator.core.internal

/**
 * Initialization status: not started yet.
 */
internal object InitStatusNotStarted
