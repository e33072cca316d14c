package com.weldedor.android.xmediator.core.internal

/**
 * The least and the most loaded ads the repository keeps for one ad type.
 */
internal data class CacheSizeLimits(val minCache: Int, val maxCache: Int)
