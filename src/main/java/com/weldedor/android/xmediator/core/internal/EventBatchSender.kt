package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.utils.executeRequest

internal class EventBatchSender(
  private val eventBatchProcessor: EventBatchProcessor,
  private val batch: EventBatch
) {

  /**
   * Logs before sending; a successful send logs nothing more.
   */
  suspend fun send() {
    XMediatorLogger.info(Category.events) {
      "Send ${batch.events.size} events: [${LogFormatting.joinEntries(batch.events)}]"
    }
    val batchFactory = eventBatchProcessor.batchFactory

    val result = executeRequest("xmediator/events") { batchFactory.create(batch) }
    if (result is Either.Error) {
        val error = result.error
        XMediatorLogger.info(Category.events) { "Batch of ${batch.events.size} events failed: $error" }
        // Put the events back so they are sent again on the next flush
        eventBatchProcessor.pendingEvents.get().addAll(batch.events)
        // The idle timer sends them again after maxIdleMillis, together with any pending by then.
        eventBatchProcessor.scheduleFlush()
      }
  }
}
