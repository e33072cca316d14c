/*
 * Reads the configured update interval, in milliseconds, on every call and starts the session
 * updater with it.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.TimeUnit

internal class RefreshScheduler(
    private val controller: SessionController
) {

    suspend fun scheduleRefresh() {
        val intervalMs = controller.configReader.readConfiguration().intervalUpdateTimeMs
        controller.sessionUpdater.start(intervalMs, TimeUnit.MILLISECONDS)
    }
}
