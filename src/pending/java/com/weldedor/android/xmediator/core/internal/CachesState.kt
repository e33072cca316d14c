/*
 * Holds the ad cache state and the instance cache state together as one value.
 */
package com.weldedor.android.xmediator.core.internal

internal data class CachesState(
    val adCacheState: CacheState?,
    val instanceCacheState: CacheState?,
)
