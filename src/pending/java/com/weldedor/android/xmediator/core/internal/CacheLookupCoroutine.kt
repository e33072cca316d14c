/*
 * Closes the current sub-ad's placement in its format's filler (sequence settings), so that
 * placement loads again; a format without a filler is skipped.
 */
package com.weldedor.android.xmediator.core.internal

internal class CacheLookupCoroutine(private val owner: IafFullscreenLoadable) {

    suspend fun run() {
        owner.sequenceSettings[owner.currentAd.key]?.enqueueTask(owner.currentAd.group.placementId)
    }
}
