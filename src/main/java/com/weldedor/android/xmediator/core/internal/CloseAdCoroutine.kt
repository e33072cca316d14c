/*
 * On a placement close, logs it, marks it closed in the filler state, then runs a fill cycle.
 */
package com.weldedor.android.xmediator.core.internal

internal suspend fun AdRepositoryFillerServiceDefault.closeAdCoroutine(placementId: String) {
    LazyLogger.info(tag) { "close ad $placementId" }
    fillerState.onPlacementClosed(placementId)
    AdRepositoryFillerServiceDefault.runFillCycle(this)
}
