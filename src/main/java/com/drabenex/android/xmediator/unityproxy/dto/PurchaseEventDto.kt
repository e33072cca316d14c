/*
 * Carries purchase data and turns it into the core PurchaseEvent by passing its five fields by
 * position, so the field order must match that constructor. sku, name and transactionId may be
 * null.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.PurchaseEvent

class PurchaseEventDto(
    val amount: Double,
    val currency: String,
    val sku: String?,
    val name: String?,
    val transactionId: String?
) {
    internal fun toPurchaseEvent(): PurchaseEvent {
        return PurchaseEvent(
            amount,
            currency,
            sku,
            name,
            transactionId,
        )
    }
}
