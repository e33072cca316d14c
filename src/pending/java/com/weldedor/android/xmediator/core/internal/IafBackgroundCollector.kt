/*
 * Suspends until IafBackgroundController is ready, then runs collectIafBackground on the
 * loadable's coroutine context as read at that moment.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity
import kotlinx.coroutines.withContext

internal suspend fun IafFullscreenLoadable.runIafBackgroundCollector() {
    IAFBackgroundActivity.Companion
    IafBackgroundController.awaitReady()

    val context = coroutineConfig.contextState.value

    withContext(context) {
        collectIafBackground()
    }
}
