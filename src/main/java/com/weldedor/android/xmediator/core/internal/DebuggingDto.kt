/*
 * Holds the JSON debugging section: the targeted A/B entries plus a flag for excluding eps.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class DebuggingDto(
    @SerializedName("targeted_abs") val targetedAbs: List<TargetedAb>,
    @SerializedName("exclude_eps") val excludeEps: Boolean,
) {
    override fun toString(): String = "DebuggingDTO(targetedABs=$targetedAbs, excludeEps=$excludeEps)"
}
