package com.weldedor.android.xmediator.core.internal

/**
 * How many ads the ad repository holds for one ad format (see BannerStatsBuilder).
 */
internal data class AdCount(val count: Int)
