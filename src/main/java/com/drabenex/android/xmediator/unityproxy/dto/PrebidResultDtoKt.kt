package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.PrebidResult

/**
 * Converts a PrebidResult to its DTO, picking the result code by subtype; with no else branch,
 * this when expression compiles only because its two cases cover every subtype.
 */
internal fun PrebidResult.toPrebidResultDto() = when (this) {
    is PrebidResult.SuccessResult -> PrebidResultDto(
        result = PrebidResultDto.RESULT_SUCCESS,
        bidderName = bidderName,
        bidId = bidId,
        extras = extras,
        bidEcpm = bidEcpm,
        latency = latencyInMillis.inWholeMilliseconds,
        error = null
    )
    is PrebidResult.FailureResult -> PrebidResultDto(
        result = PrebidResultDto.RESULT_FAILURE,
        bidderName = bidderName,
        bidId = bidId,
        extras = extras,
        bidEcpm = null,
        latency = latencyInMillis.inWholeMilliseconds,
        error = error.toInstanceErrorDto()
    )
}
