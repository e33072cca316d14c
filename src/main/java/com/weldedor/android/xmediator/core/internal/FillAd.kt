/*
 * Requests a fill for one named ad: until the service has started the name is only queued in
 * pendingFills, and afterwards a lazy slot is promoted before a fill cycle runs.
 */
package com.weldedor.android.xmediator.core.internal

private fun queueFillLogMessage(adName: String): String = "queue fill ad $adName until start"
private fun fillLogMessage(adName: String): String = "fill ad $adName"

private suspend fun AdRepositoryFillerServiceDefault.fillAd(adName: String) {
    if (!started.get()) {
        LazyLogger.info(tag) { queueFillLogMessage(adName) }
        pendingFills.add(adName)
        return
    }
    LazyLogger.info(tag) { fillLogMessage(adName) }
    // A lazily registered slot is moved to idle with high priority.
    val slot = fillerState.placements[adName]
    if (slot != null && slot.mode == PlacementMode.LAZY) {
        // The slot is replaced rather than changed in place, carrying over showLoading, focusable
        // and lastError and stamping the clock's current time.
        fillerState.placements[slot.id] = CachedPlacement(
            slot.id,
            PlacementMode.IDLE,
            PlacementPriority.HIGH,
            slot.showLoading,
            slot.focusable,
            fillerState.clock.now(),
            slot.lastError,
        )
    }
    AdRepositoryFillerServiceDefault.runFillCycle(this)
}
