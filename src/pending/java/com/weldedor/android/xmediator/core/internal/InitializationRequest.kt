package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.UserProperties
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.Debugging

/**
 * Only the behavioral stats time series and debugging may be null.
 */
internal data class InitializationRequest(
    val sessionId: String,
    val test: Boolean,
    val verbose: Boolean,
    val userProperties: UserProperties,
    val appDetails: ServiceRepository,
    val device: Device,
    val appStatus: AppSnapshot,
    val consent: ConsentData,
    val globalStatsReport: Event,
    val behavioralStatsReportTimeSeries: TrackSelector2?,
    val debugging: Debugging?,
)
