/*
 * Collects batch events in an id-ordered set and sends them as one batch when a trigger event
 * arrives, when the count reaches a multiple of the configured maximum, or when an idle timer
 * fires. addEvent, flush and scheduleFlush are synchronized on the instance, so adding an event,
 * swapping the set and arming the timer never run at the same time. A flush swaps in a fresh set
 * and wraps the old events with the clock time, app details and current session. It then hands the
 * batch to EventBatchSender on a scope whose SupervisorJob keeps one failed send from cancelling
 * the others.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class EventBatchProcessor(
    private val config: BatchNotifierConfiguration,
    internal val batchFactory: BatchFactory,
    private val appDetails: ServiceRepository,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val sessionProvider: BehavioralStatsReporter
) : BatchProcessor {
    /**
     * Non-null only while an idle timer is armed, and flush clears it.
     */
    private var flushJob: DelayedActionScheduler? = null
    private val clock: Clock = SystemClock2()
    private val scope =
        CoroutineScope(SupervisorJob() + coroutineContextProvider.unconfinedDispatcher.value)

    /**
     * Wrapped in an AtomicReference so that flush can replace the whole set with an empty one in a
     * single step.
     */
    internal val pendingEvents = AtomicReference(ConcurrentSkipListSet<BatchEvent>())

    @Synchronized
    override fun addEvent(event: BatchEvent) {
        XMediatorLogger.info(Category(LogFormatting.BATCH_TAG)) { "Appending event: ${event.event.name}, id = ${event.id}" }
        pendingEvents.get()
            .add(event)
        // Size is read after the add, and a duplicate id does not grow it. With maxSize 10, the
        // 10th and 20th pending events flush at once. A trigger event flushes at once only if
        // canBypassFlush allows it. Any other event arms the timer.
        if (!(config.triggers.contains(event.event) && canBypassFlush(
                event.payload,
                config
            )) && (pendingEvents.get().size % config.maxSize != 0)
        ) {
            scheduleFlush()
        } else {
            XMediatorLogger.info(Category(LogFormatting.BATCH_TAG)) { "Condition met, trying to send events" }
            flush()
        }
    }

    /**
     * Returns true for every payload unless banner triggers are ignored; the when is an
     * expression, so it must cover every payload type.
     */
    private fun canBypassFlush(
        payload: AdOpportunityBase,
        config: BatchNotifierConfiguration
    ): Boolean {
        // With banner triggers ignored, banner opportunities and waterfalls never bypass, so they
        // wait for the count or timer.
        return if (!config.ignoreBanTriggers) {
            true
        } else {
            when (payload) {
                is AdOpportunity -> payload.adType != AdType.BANNER
                is AppEvent2 -> true
                is AdExpiration -> true
                is Waterfall -> payload.type != AdType.BANNER
                is SdkState -> true
            }
        }
    }

    @Synchronized
    internal fun flush() {
        // Cancelling first means a count or trigger flush also ends the idle window, so the next
        // event arms a fresh timer.
        flushJob?.cancel()
        flushJob = null
        val batch = try {
            val copy = pendingEvents.getAndSet(ConcurrentSkipListSet())
            val events = copy.toList()

            // An empty set sends nothing, and the timer has already been cancelled by then.
            if (events.isEmpty()) return
            EventBatch(
                events = events.toList(),
                timeStamp = clock.now(),
                appDetails = appDetails,
                session = sessionProvider.currentSession(),
            )
        } catch (e: Exception) {
            // The set was already replaced, so events swapped out before a failure are not put
            // back.
            XMediatorLogger.error(Category(LogFormatting.BATCH_TAG)) { "Error sending batch: ${e.stackTraceToString()}" }
            return
        }
        // The send runs on the scope, so flush returns without waiting for delivery.
        scope.launch {
            EventBatchSender(this@EventBatchProcessor, batch).send()
        }
    }

    @Synchronized
    internal fun scheduleFlush() {
        // Only one timer is armed at a time, and later events do not push the deadline back: with
        // maxIdleMillis 5000, events at 0 and 3000 ms both go out at 5000 ms.
        if (flushJob == null) {
            flushJob = DelayedActionScheduler(coroutineContextProvider.unconfinedDispatcher.value)
            XMediatorLogger.info(Category(LogFormatting.BATCH_TAG)) { "Sleeping for ${config.maxIdleMillis} millis" }
            flushJob?.schedule(config.maxIdleMillis) {
                flush()
            }
        }
    }
}
