/*
 * A serializable snapshot of the SDK's sequence number, uptime and optional ad repository metrics.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class SdkStateDto(
    @JsonKey("s") val sequence: Long,
    @JsonKey("ut") val uptimeMillis: Long,
    @JsonKey("ar") val adRepository: AdRepoMetricsDto?
)
