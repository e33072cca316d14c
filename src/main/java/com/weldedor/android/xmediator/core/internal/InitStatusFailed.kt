package com.weldedor.android.xmediator.core.internal

/**
 * Initialization status: ended with an error.
 */
internal object InitStatusFailed
