package com.chartboost.sdk.impl

import com.chartboost.sdk.internal.caching.ExpirationReason

/**
 * Posts [AdEvent.ExpireEvent] with the given [reason] to the ad controller.
 */
class ExpireEventCoroutine(
    private val controller: AdController,
    private val reason: ExpirationReason,
) {

    suspend fun run() {
        // The reason is fixed at construction, so every run posts the same one.
        controller.handleEvent(AdEvent.ExpireEvent(reason))
    }
}
