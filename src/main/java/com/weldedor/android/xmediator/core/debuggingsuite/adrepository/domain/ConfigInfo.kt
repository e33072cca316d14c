package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain

import com.weldedor.android.xmediator.core.internal.AdFormat
import com.weldedor.android.xmediator.core.internal.CacheSnapshot
import com.weldedor.android.xmediator.core.internal.MetricsSection

/**
 * One ad format as the ad repository inspector shows it: its settings (cache size, parallel
 * loads, retry, IAF rules), its placements, its cached ads and, once taken, its metrics.
 */
internal data class ConfigInfo(
    val type: AdFormat,
    val minCache: Int,
    val maxCache: Int,
    val parallelism: Int,
    val retry: RetryInfo,
    val iafRules: List<IAFRuleInfo>?,
    val placements: List<PlacementInfo>,
    val cacheCount: Int,
    val cachedItems: List<CachedItemInfo>,
    val metrics: MetricsSection? = null,
    val snapshotTime: Long? = null,
    val metricsUptimeMillis: Long? = null,
)

/**
 * The retry spacing: the first delay, its multiplier and the retry limit.
 */
internal data class RetryInfo(val initialDelay: Long, val multiplier: Long, val limit: Long)

/**
 * One IAF load sequence: the formats in order, the least value ratio, whether a target value is
 * required.
 */
internal data class IAFRuleInfo(val sequence: List<AdFormat>, val minValueRatio: Float, val requireTargetValue: Boolean)

/**
 * One placement: its id and name, whether it is refilled when its ad closes (eager), loads one ad
 * at a time (showLoading) and is refilled at once (isImmediateFocus), and its fill state.
 */
internal data class PlacementInfo(
    val id: String,
    val name: String?,
    val isFillOnClose: Boolean,
    val showLoading: Boolean,
    val isImmediateFocus: Boolean,
    val cache: CacheSnapshot?,
)

/**
 * One cached ad: its request, its placement (id and name), its instance, the instance's priority,
 * its network, its mediation, its eCPM and its lifecycle.
 */
internal data class CachedItemInfo(
    val requestId: String,
    val placementId: String,
    val placementName: String?,
    val instanceName: String,
    val lifecycleId: String,
    val network: String,
    val mediation: String,
    val ecpm: Float,
    val priority: Int,
)
