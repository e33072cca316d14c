/*
 * Holds back an ad's close callback until the impression event has been recorded, or for rewarded
 * ads both impression and earned reward. If they have not arrived, it waits at most 3.5 seconds.
 * requestClose stores the callback and either completes at once or starts a fallback timer on an
 * unconfined supervisor scope. onEventReceived records events and completes a pending close once
 * the required set is present. Both paths end in complete, which cancels the timer, runs the
 * callback and clears the recorded events.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CloseEventSynchronizer(
    private val adType: AdType,
    private val dispatchers: CoroutineDispatchers
) {
    private val logTag = Category("CLOSE-EVENT-SYNC")
    internal val scope = CoroutineScope(
        context = dispatchers.unconfinedDispatcher.value + SupervisorJob()
    )
    private val requiredEvents: Set<AdEvent> = if (adType == AdType.REWARDED) {
        setOf(
            AdEvent.Impression,
            AdEvent.EarnedReward
        )
    } else {
        setOf(AdEvent.Impression)
    }

    internal val receivedEvents = mutableSetOf<AdEvent>()
    internal var syncJob: Job? = null
    internal var onClosed: (() -> Unit)? = null

    fun requestClose(
        adInstance: AdInstance?,
        callback: () -> Unit,
    ) {
        // Only the first request is kept; later ones are ignored until complete clears onClosed.
        if (onClosed != null) return
        onClosed = callback
        if (
            requiredEvents.isEmpty()
            || receivedEvents.containsAll(requiredEvents)
        ) {
            complete()
        } else {
            XMediatorLogger.warning(category = logTag, message = {
                "(${adType.value}) Close received before required events ${
                    adInstance?.let { adInstance ->
                        "- Mediation: ${adInstance.mediation.name} - Ad network: ${adInstance.networkName()} - Instance id : ${adInstance.config.instanceId}"
                    }.orEmpty()
                }"
            })
            // Cancels any earlier timer so only one fallback is pending.
            syncJob?.cancel()
            syncJob = scope.launch {
                // Fallback: without the events the callback still runs after 3,500 ms.
                delay(3_500L)
                complete()
            }
        }
    }

    /**
     * Records [event]. A pending close completes once every required event has arrived; a repeated
     * event never completes it.
     */
    fun onEventReceived(event: AdEvent) {
        if (
            receivedEvents.add(event) && onClosed != null
            && (requiredEvents.isEmpty() || receivedEvents.containsAll(requiredEvents))
        ) {
            complete()
        }
    }

    private fun complete() {
        syncJob?.cancel()
        syncJob = null
        // onClosed is cleared before the call, so a late event finds no pending close and the
        // callback runs once per request.
        val callback = onClosed
        onClosed = null
        callback?.invoke()
        // Events recorded before this are dropped; the next close waits for a fresh set.
        receivedEvents.clear()
    }
}
