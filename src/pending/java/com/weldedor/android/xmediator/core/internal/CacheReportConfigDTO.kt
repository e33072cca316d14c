/*
 * Copies the parsed cache report settings field for field into the model. Phases are required,
 * while the sizes and the partner filter stay null when absent.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class CacheReportConfigDTO(
    @JsonKey("ph") val phases: List<String>,
    @JsonKey("ms") val maxSize: Int?,
    @JsonKey("mps") val maxPartnerSize: Int?,
    @JsonKey("pa") val partnerFilter: List<String>?,
) {
    fun toDto(): CacheReportConfig = CacheReportConfig(
        phases = phases,
        maxSize = maxSize,
        maxPartnerSize = maxPartnerSize,
        partnerFilter = partnerFilter
    )
}
