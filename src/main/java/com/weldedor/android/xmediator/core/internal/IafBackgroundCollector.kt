/*
 * Suspends until the background controller is ready (the background activity finished), then
 * runs ShowDismissAction on the loadable's main dispatcher: the end-of-sequence reward, then the
 * dismissal to its show listener.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun IafFullscreenLoadable.runIafBackgroundCollector() {
    IAFBackgroundActivityControl.awaitReady()

    val context = coroutineConfig.mainDispatcher.value

    withContext(context, ShowDismissAction(this, null) as suspend CoroutineScope.() -> Unit)
}
