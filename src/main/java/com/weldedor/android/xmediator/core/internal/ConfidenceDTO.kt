/*
 * The confidence block of a waterfall answer: the threshold and the timeout (milliseconds) that
 * WaterfallCache keeps as confidence_threshold and confidence_timeout.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class ConfidenceDTO(
    @SerializedName("threshold") val threshold: Long,
    @SerializedName("timeout") val timeout: Long,
)
