/*
 * Fetches session data from the owner's dependencies and hands it to the owner's impression
 * tracker.
 */
package com.weldedor.android.xmediator.core.internal

internal class CacheClearJob(
    private val owner: SessionUpdater,
) {
    suspend fun run() {
        val sessionData = owner.dependencies.sessionData()
        owner.impressionTracker.updateSession(sessionData)
    }
}
