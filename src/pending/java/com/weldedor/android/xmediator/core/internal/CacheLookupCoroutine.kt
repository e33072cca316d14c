/*
 * Runs a lookup of the current placement id in its format's sequence settings, and skips it when
 * none exist.
 */
package com.weldedor.android.xmediator.core.internal

internal class CacheLookupCoroutine(private val owner: IafFullscreenLoadable) {

    suspend fun run() {
        owner.sequenceSettings[owner.currentAd.format]?.lookup(owner.currentAd.placement.id)
    }
}
