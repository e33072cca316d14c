/*
 * Closes the placement of the sub-ad that was current when it was made in its format's filler
 * (sequence settings), so that placement loads again; a format without a filler is skipped.
 */
package com.weldedor.android.xmediator.core.internal

internal class CacheLookupCoroutine(private val owner: IafFullscreenLoadable) {
    // Taken when made, before the sequence may move on to its next ad.
    private val currentAd = owner.currentAd

    suspend fun run() {
        owner.sequenceSettings[currentAd.key]?.enqueueTask(currentAd.group.placementId)
    }
}
