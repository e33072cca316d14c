package com.weldedor.android.xmediator.core.internal

/**
 * An instance that filled a placement's waterfall, as the placement's stats keep it: the
 * placement and its ad type, the instance, the eCPM it loaded at and how long it took (ms).
 */
internal data class FilledInstanceInfo(
    val placementId: String,
    val adType: String,
    val instanceId: String,
    val ecpm: Float,
    val latency: Long,
)
