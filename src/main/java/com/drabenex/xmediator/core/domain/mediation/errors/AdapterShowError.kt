package com.drabenex.xmediator.core.domain.mediation.errors

/**
 * Why an adapter could not show its ad: the network failed (with its code and error name when it
 * gives them), or ad quality blocked the ad.
 */
sealed class AdapterShowError {

    data class ShowFailed(
        val adapterCode: Int? = null,
        val errorName: String? = null,
    ) : AdapterShowError()

    data class Blocked(val reason: String) : AdapterShowError()
}
