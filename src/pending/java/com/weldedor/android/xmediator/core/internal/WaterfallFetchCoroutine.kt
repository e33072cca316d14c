/*
 * Wraps one waterfall fetch as a suspend call, passing the stored request and entries to the
 * tracker.
 */
package com.weldedor.android.xmediator.core.internal

/**
 * WaterfallFetchCoroutine makes the waterfall request
 */
internal class WaterfallFetchCoroutine(
    private val repository: ViewerEventTracker,
    private val request: WaterfallRequest,
    private val entries: List<WaterfallEntry>
) {
    /**
     * The Result from fetch is returned as is, with failures left inside it.
     */
    suspend operator fun invoke(): Result<WaterfallResponseDTO> {
        return repository.fetch(
            request = request,
            entries = entries
        )
    }
}
