/*
 * Wraps one present call on a fixed activity so it can be started later as a suspending job.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import kotlinx.coroutines.withContext

class ActivityPresentJob(
    private val presenter: AppLovinCreativeDetector,
    private val activity: Activity,
) {
    suspend fun run() =
        withContext(presenter.dispatchers.lazyContext.value) {
            presenter.present(activity)
        }
}
