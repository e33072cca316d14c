/*
 * Top-level JSON body that sends a batch of events together with app and SDK info, test and
 * verbose flags, and the optional stats, session and pricing reports.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class BatchRequestDTO(
    @SerializedName("events") val events: List<EventDTO>,
    @SerializedName("app") val app: AppInfoDTO,
    @SerializedName("sdk") val sdk: SdkInfoDto,
    @SerializedName("tfs") val behavioralStatsReportTimeSeries: List<PurchaseStats>?,
    @SerializedName("lss") val lastSessionsReport: List<SessionReportDto>?,
    @SerializedName("test") val test: Boolean,
    @SerializedName("verbose") val verbose: Boolean,
    @SerializedName("context") val userContext: UserContextDto?
)
