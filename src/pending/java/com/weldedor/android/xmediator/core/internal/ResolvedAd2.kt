/*
 * Pairs an ad's metrics source with its adapter entry as one value.
 */
package com.weldedor.android.xmediator.core.internal

internal data class ResolvedAd(val adCacheType: AdMetricsSource, val information: AdapterEntry)
