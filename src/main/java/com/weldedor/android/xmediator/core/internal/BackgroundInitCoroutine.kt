/*
 * Ends an IAF sequence that runs over the background activity: waits until the background
 * controller reports the activity's launch finished (the activity created), then, on the owner's
 * main dispatcher, grants the end-of-sequence reward when enabled and tells the owner's show
 * listener the ad was dismissed.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.withContext

class BackgroundInitCoroutine(private val owner: IafFullscreenLoadable, private val enabled: Boolean) {

    suspend fun run() {
        IAFBackgroundActivityControl.awaitActivityFinished()

        withContext(owner.coroutineConfig.mainDispatcher.value) {
            if (enabled) {
                owner.earnRewardIfEligible()
            }
            owner.showListener?.onDismissed()
        }
    }
}
