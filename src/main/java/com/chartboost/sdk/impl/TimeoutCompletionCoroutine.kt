package com.chartboost.sdk.impl

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

/**
 * Timeout for show operations.
 * Completes the deferred with false after 2 seconds if not already completed.
 */
class TimeoutCompletionCoroutine(
    private val deferred: CompletableDeferred<Boolean>,
) {

    suspend fun run() {
        // Cancelling the job during this wait skips the completion below.
        delay(2000L)
        // No effect if the deferred already completed, so an earlier result wins over this false.
        deferred.complete(false)
    }
}
