/*
 * One batch the processor hands to EventBatchSender: the events taken from the queue, when it was
 * built, the app details and the behavioral stats it is sent with.
 */
package com.weldedor.android.xmediator.core.internal

internal data class EventBatch(
    val events: List<BatchEvent>,
    val timeStamp: Long,
    val appDetails: ServiceRepository,
    val session: List<PurchaseStats>?,
)
