/*
 * Converts a MediationResult by mapping each network result, in list order, into an array of DTOs.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.MediationResult

internal fun MediationResult.toMediationResultDto() = MediationResultDto(
    networks = networks.map { network ->
        network.toNetworkInitResultDto()
    }.toTypedArray()
)
