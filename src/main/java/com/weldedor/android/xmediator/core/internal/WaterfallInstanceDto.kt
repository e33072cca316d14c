/*
 * One instance of a waterfall outcome (WaterfallResultRequestDTO's waterfall_result,
 * winning_instance, extra_instances): the instance's id and name, its eCPM (the reported one for
 * the filled instance), how long it took, and why it failed, if it did.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class WaterfallInstanceDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("ecpm") val ecpm: Float,
    @SerializedName("latency") val latency: Long?,
    @SerializedName("error") val error: String?,
) {
    companion object {
        /**
         * An instance that never loaded has no latency; only a failed one has an error.
         */
        fun from(outcome: InstanceOutcome): WaterfallInstanceDto = when (outcome) {
            is AdInstance -> WaterfallInstanceDto(outcome.config.instanceId, outcome.config.name, outcome.ecpm, outcome.latency, null)
            is FailedInstance -> WaterfallInstanceDto(
                outcome.config.instanceId, outcome.config.name, outcome.config.ecpm, outcome.latency, outcome.error.toString(),
            )
            is UnusedInstance -> WaterfallInstanceDto(outcome.config.instanceId, outcome.config.name, outcome.config.ecpm, null, null)
        }
    }
}
