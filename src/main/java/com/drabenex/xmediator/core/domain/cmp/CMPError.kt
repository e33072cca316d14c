package com.drabenex.xmediator.core.domain.cmp

/**
 * Why a consent flow or privacy form did not complete. reason is what the Unity callback receives.
 */
sealed class CMPError(open val reason: String) {

    data class ConsentGatheringFailed(override val reason: String) : CMPError(reason)
}
