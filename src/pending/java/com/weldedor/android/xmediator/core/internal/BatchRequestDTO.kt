/*
 * Top-level JSON body that sends a batch of events together with app and SDK info, test and
 * verbose flags, and the optional stats, session and pricing reports.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class BatchRequestDTO(
    @JsonKey("events") val events: List<EventDTO>,
    @JsonKey("app") val app: AppInfoDTO,
    @JsonKey("sdk") val sdk: SdkInfoDTO,
    @JsonKey("tfs") val behavioralStatsReportTimeSeries: List<PurchaseStats>?,
    @JsonKey("lss") val lastSessionsReport: List<LastSessionDTO>?,
    @JsonKey("test") val test: Boolean,
    @JsonKey("verbose") val verbose: Boolean,
    @JsonKey("context") val userContext: PricingContext?
)
