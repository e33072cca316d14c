package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds the scope, the action and the current job for a BannerImpressionTracker. job starts null
 * and started starts false; started turns true once the watched banner view is shown.
 */
internal class JobScopeHolder(
    val owner: BannerImpressionTracker,
    val scope: CoroutineScope,
    val action: Viewable,
) {
    var job: Job? = null
    var started: Boolean = false

    /**
     * Watches whether the banner's view is being shown, replacing any earlier watch.
     */
    fun startShownTracker() {
        job?.cancel()
        job = action.beingShownFlow
            .onEach { if (it == ViewVisibilityState.Shown) started = true }
            .launchIn(scope)
    }

    fun stopTracker() {
        job?.cancel()
        job = null
    }
}
