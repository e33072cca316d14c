/*
 * Holds an optional cache report setting and one instance configuration per ad format.
 */
package com.weldedor.android.xmediator.core.internal

internal data class InstanceCachingConfig(val cacheReportConfig: CacheReportConfig?, val configurations: Map<AdFormat, InstanceConfig>)
