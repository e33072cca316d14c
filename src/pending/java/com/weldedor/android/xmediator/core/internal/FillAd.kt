package com.weldedor.android.xmediator.core.internal

private fun queueFillLogMessage(adName: String): String = "queue fill ad $adName until start"
private fun fillLogMessage(adName: String): String = "fill ad $adName"

private suspend fun FillScheduler.fillAd(adName: String) {
    // Before start the name is only queued and runFills is not called.
    if (!started.get()) {
        FillLogger.log(logTag) { queueFillLogMessage(adName) }
        pendingFills.add(adName)
        return
    }
    FillLogger.log(logTag) { fillLogMessage(adName) }
    // A lazily registered slot is moved to idle with high priority.
    val slot = registry.slots[adName]
    // Only LAZY slots are promoted to IDLE with HIGH priority. Unknown names still reach runFills.
    if (slot != null && slot.loadMode == AdSlotMode.LAZY) {
        registry.slots[slot.key] = slot.copy(
            loadMode = AdSlotMode.IDLE,
            priority = AdSlotPriority.HIGH,
            updatedAt = registry.clock.now()
        )
    }
    runFills()
}
