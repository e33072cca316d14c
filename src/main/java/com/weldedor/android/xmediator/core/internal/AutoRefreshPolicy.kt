package com.weldedor.android.xmediator.core.internal

/**
 * How an ad refreshes itself: not at all, or every interval once loaded.
 */
internal sealed interface AutoRefreshPolicy

/**
 * No automatic refresh.
 */
internal object NoAutoRefresh : AutoRefreshPolicy

/**
 * Refreshes on a timer: [autoRefresh] between refreshes, [autoLoadDelay] before the next load.
 */
internal data class TimedAutoRefresh(val autoRefresh: Long, val autoLoadDelay: Long) : AutoRefreshPolicy
