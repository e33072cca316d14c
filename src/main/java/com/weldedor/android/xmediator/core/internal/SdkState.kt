package com.weldedor.android.xmediator.core.internal

/**
 * The payload of the SDK state event: the emission's sequence number, the SDK's uptime and the ad
 * repository metrics. adRepository is nullable, so consumers must handle a snapshot that has none.
 */
internal data class SdkState(
    val sequence: Long,
    val uptimeMillis: Long,
    val adRepository: MetricsSnapshot?
) : AdOpportunityBase()
