/*
 * Runs owner.destroyAd(config) inside owner.loadResults.runExclusive, so the destroy happens only
 * while that exclusive section is held.
 */
package com.weldedor.android.xmediator.core.internal

internal class SessionStartJob(
    private val owner: AdWaterfallLoader,
    private val config: LoadFailure,
) {
    suspend fun run() {
        owner.loadResults.runExclusive("") {
            owner.destroyAd(config)
        }
    }
}
