/*
 * Passes its stored placement, show details, readiness report, request id and list to the router's
 * ad loader in one suspending call, and returns that result unchanged.
 */
package com.weldedor.android.xmediator.core.internal

internal class SettingsRequestCoroutine(
    private val router: ConfigRouter,
    private val placement: AdPlacement,
    private val showDetails: ShowDetails,
    private val readiness: AdReadinessReport,
    private val requestId: String,
    private val list: List<Any>,
) {
    suspend fun invoke(): Any? {

        return router.adLoader
            .load(placement, showDetails, readiness, requestId, list = list)
    }
}
