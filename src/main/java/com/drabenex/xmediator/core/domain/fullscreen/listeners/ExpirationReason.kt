package com.drabenex.xmediator.core.domain.fullscreen.listeners

/**
 * Why a loaded ad may no longer be shown: its time ran out, or ad quality blocked it.
 */
sealed class ExpirationReason {

    object Time : ExpirationReason()

    data class BlockedByAdQuality(val reason: String?) : ExpirationReason()
}
