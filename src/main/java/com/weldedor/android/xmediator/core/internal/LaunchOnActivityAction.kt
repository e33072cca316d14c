/*
 * Runs a CreativeDetectionJob for the activity on the detector's contextProvider context and
 * suspends until it finishes.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import kotlinx.coroutines.withContext

internal class LaunchOnActivityAction(
    private val owner: AppLovinCreativeDetector,
    private val activity: Activity,
) {
    suspend fun run() {
        withContext(owner.contextProvider.context.value) {
            CreativeDetectionJob(activity, owner).run()
        }
    }
}
