/*
 * Copies the parsed cache report settings field for field into the model. Phases are required,
 * while the sizes and the partner filter stay null when absent.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class CacheReportConfigDTO(
    @SerializedName("ph") val phases: List<String>,
    @SerializedName("ms") val maxSize: Int?,
    @SerializedName("mps") val maxPartnerSize: Int?,
    @SerializedName("pa") val partnerFilter: List<String>?,
) {
    fun toDto(): CacheReportConfig = CacheReportConfig(
        phases = phases,
        maxSize = maxSize,
        maxPartnerSize = maxPartnerSize,
        partnerFilter = partnerFilter
    )
}
