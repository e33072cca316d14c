package com.drabenex.xmediator.core.api.entities

import java.util.Date

/**
 * What the app knows about its user. attribution is kept apart from the custom properties the app
 * sets.
 */
data class UserProperties(
    val userId: String? = null,
    val installDate: Date? = null,
    val purchaseSummary: InAppPurchaseSummary? = null,
    val customProperties: CustomProperties = CustomProperties(),
) {
    var attribution: CustomProperties? = null
}
