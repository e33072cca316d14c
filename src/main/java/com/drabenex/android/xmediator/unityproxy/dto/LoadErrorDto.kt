/*
 * Carries a load failure as an integer category code plus the failure's message text.
 */
package com.drabenex.android.xmediator.unityproxy.dto

class LoadErrorDto(
    val type: Int,
    val message: String
) {

    /**
     * Codes stored in type; zero stands for any unrecognized failure.
     */
    companion object {
        const val Unexpected = 0
        const val RequestFailed = 1
        const val NoFill = 2
        const val AlreadyUsed = 3
        const val AppDisabled = 4
        const val PlacementDisabled = 5
    }
}
