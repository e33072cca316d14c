/*
 * Launches the background activity, suspends until it has finished, and then stops the service.
 * The launch and the stop run in the parent's current coroutine context, while the wait runs in
 * the caller's context.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity
import kotlinx.coroutines.withContext

class BackgroundActivityLauncher(
    private val parent: IafFullscreenLoadable,
    private val activity: Activity,
) {
    suspend fun launch() {
        IAFBackgroundActivityControl.reset()
        withContext(parent.coroutineConfig.contextState.value) {
            IafActivityLauncher(activity).launchActivity()
        }

        IAFBackgroundActivityControl.awaitActivityFinished()

        withContext(parent.coroutineConfig.contextState.value) {
            ServiceCoroutine(parent).stopService()
        }
    }
}
