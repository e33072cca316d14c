/*
 * Waits the configured delay, then shows the loadable's ad on its main dispatcher context,
 * whatever thread the caller is on.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ShowNextAdCoroutine(
    private val delayMillis: Long,
    private val loadable: FullscreenLoadable,
    private val listener: FullscreenShowListener
) {

    suspend operator fun invoke() {
        LazyLogger.info("IAFFullscreenLoadable") { "Waiting ${delayMillis}ms before showing next ad" }
        // delay is cancellable, so if the coroutine is cancelled during the wait, the ad is not
        // shown.
        delay(delayMillis)
        withContext(loadable.dispatchers.mainContext) {
            loadable.showAd(listener)
        }
    }
}
