/*
 * Holds the JSON debugging section: the targeted A/B entries plus a flag for excluding eps.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class DebuggingDto(
    @JsonKey("targeted_abs") val targetedAbs: List<TargetedAb>,
    @JsonKey("exclude_eps") val excludeEps: Boolean,
) {
    override fun toString(): String = "DebuggingDTO(targetedABs=$targetedAbs, excludeEps=$excludeEps)"
}
