package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

/**
 * The impressions database settings: how long and how many banner impressions are kept, and
 * whether banners are recorded at all.
 */
internal data class ImpressionRecord(
    val maxAge: Duration,
    val maxEntries: Int?,
    val bannerTrackingDisabled: Boolean,
)
