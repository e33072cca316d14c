package com.weldedor.android.xmediator.core.internal

/**
 * Retry policy of ad loads.
 */
internal class LoadRetryPolicy
