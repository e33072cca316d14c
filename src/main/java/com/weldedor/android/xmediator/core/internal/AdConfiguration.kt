/*
 * Holds per-ad settings: an auto-refresh config and an optional impression timeout.
 */
package com.weldedor.android.xmediator.core.internal

internal data class AdConfiguration(
    val autoRefresh: AutoRefreshPolicy,
    val impressionTimeout: Long?,
)
