/*
 * The reasons an ad could not be shown, each with a fixed message text.
 */
package com.drabenex.xmediator.core.api.entities

sealed class ShowError(val message: String) {

    object NotRequested : ShowError("Ad was not requested")

    object NoLongerAvailable : ShowError("Ad is no longer available")

    object Loading : ShowError("Ad is loading")

    object AlreadyUsed : ShowError("Ad already used")

    /**
     * Each part is added only when present: ShowFailed(3, "Timeout") reads "Show failed - code: 3
     * - Timeout", and ShowFailed(null) reads just "Show failed".
     */
    data class ShowFailed(val adapterCode: Int?, val errorName: String? = null) :
        ShowError("Show failed" + (adapterCode?.let { " - code: $it" } ?: "") + (errorName?.let { " - $it" } ?: ""))

    data class Capped(val ruleId: String) : ShowError("Capped by rule: $ruleId")
}
