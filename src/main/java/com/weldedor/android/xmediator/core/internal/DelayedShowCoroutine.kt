package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Shows the next ad of an IAF sequence after the delay between ads: once it has passed, the ad
 * becomes the current one and is shown on the main dispatcher.
 */
internal class DelayedShowCoroutine(
    private val delayMillis: Long,
    private val owner: IafFullscreenLoadable,
    private val nextAd: SequenceResult,
) {
    suspend fun run() {
        delay(delayMillis)
        withContext(owner.coroutineConfig.mainDispatcher.value, InitialLoadStarter(owner, nextAd, null) as suspend CoroutineScope.() -> Unit)
    }
}
