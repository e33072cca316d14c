/*
 * Waits until the background controller reports the activity finished, then shows the owner's ad
 * on the owner's main dispatcher.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.withContext

class BackgroundInitCoroutine(private val owner: IafFullscreenLoadable, private val enabled: Boolean) {

    suspend fun run() {
        IafBackgroundController.awaitActivityFinished()

        withContext(owner.dispatchers.MainDispatcher) {
            owner.showAd(enabled)
        }
    }
}
