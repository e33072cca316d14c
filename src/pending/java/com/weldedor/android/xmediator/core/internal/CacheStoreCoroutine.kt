/*
 * Logs a request's instance results, then runs the waterfall and returns its response.
 */
package com.weldedor.android.xmediator.core.internal

@Suppress("Unused")
internal class CacheStoreCoroutine(
    private val owner: Waterfall,
    private val request: WaterfallRequest
) {
    suspend fun run(): WaterfallResponseDTO {
        owner.logInstanceResults(request)

        return owner.runWaterfall(request)
    }
}
