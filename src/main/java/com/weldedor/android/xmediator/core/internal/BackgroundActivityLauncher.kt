/*
 * Launches the background activity, suspends until it has been created, and then shows the first
 * ad on top of it. The launch and the show run on the parent's main dispatcher, while the wait runs
 * in the caller's context.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class BackgroundActivityLauncher(
    private val parent: IafFullscreenLoadable,
    private val activity: Activity,
) {
    suspend fun launch() {
        IAFBackgroundActivityControl.reset()
        withContext(parent.coroutineConfig.mainDispatcher.value) {
            IafActivityLauncher(activity).launchActivity()
        }

        IAFBackgroundActivityControl.awaitActivityFinished()

        withContext(parent.coroutineConfig.mainDispatcher.value, ServiceCoroutine(parent, null) as suspend CoroutineScope.() -> Unit)
    }
}
