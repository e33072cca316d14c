/*
 * Holds an ad format together with its adapter entry as one value.
 */
package com.weldedor.android.xmediator.core.internal

internal data class ResolvedAd(
    val adCacheType: AdFormat,
    val information: AdapterEntry,
)
