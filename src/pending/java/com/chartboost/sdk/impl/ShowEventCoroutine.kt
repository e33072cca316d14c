package com.chartboost.sdk.impl

/**
 * Posts [AdEvent.ShowEvent] to the ad controller.
 */
class ShowEventCoroutine(
    private val controller: AdController,
) {

    /**
     * Each call posts exactly one ShowEvent, on the caller's coroutine.
     */
    suspend fun run() {
        controller.handleEvent(AdEvent.ShowEvent)
    }
}
