/*
 * Carries one analytics event together with the session, user, consent, device and app context
 * captured with it, and sorts by id so sorted sets keep events in id order.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.UserProperties

internal data class BatchEvent(
    val id: String,
    val event: AdEvent,
    val timestamp: Long,
    val sessionId: String,
    val userProperties: UserProperties,
    val consent: ConsentData,
    val sessionScope: SessionScope?,
    val globalStatsReport: GlobalStatsReport,
    val device: Device,
    val appDetails: ServiceRepository,
    val payload: AdOpportunityBase
) : Comparable<BatchEvent> {
    /**
     * Ordering looks at id alone, so two events with equal ids compare as equal, and a sorted set
     * such as the processor's pending set keeps only the first of them.
     */
    override fun compareTo(other: BatchEvent): Int {
        return this.id.compareTo(other.id)
    }
}
