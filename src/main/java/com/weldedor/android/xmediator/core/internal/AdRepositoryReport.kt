/*
 * Carries a cache status report as an insertion-ordered map of untyped entries.
 */
package com.weldedor.android.xmediator.core.internal

data class AdRepositoryReport(
    val cacheStatus: LinkedHashMap<Any, Any>,
)
