/*
 * Mirrors an InAppPurchaseSummary with its three nullable fields and converts both ways: from
 * copies an entity into the DTO, and toInAppPurchaseSummary builds the entity back.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary

class InAppPurchaseSummaryDto(
    val totalAmountSpent: Double?,
    val currencyCode: String?,
    val numberOfPurchases: Int?
) {

    /**
     * Internal to this module. Arguments go by position, so their order must match the
     * InAppPurchaseSummary constructor.
     */
    internal fun toInAppPurchaseSummary(): InAppPurchaseSummary {
        return InAppPurchaseSummary(
            totalAmountSpent,
            currencyCode,
            numberOfPurchases
        )
    }

    companion object {
        fun from(purchaseSummary: InAppPurchaseSummary): InAppPurchaseSummaryDto {
            return InAppPurchaseSummaryDto(
                totalAmountSpent = purchaseSummary.totalAmountSpent,
                currencyCode = purchaseSummary.currencyCode,
                numberOfPurchases = purchaseSummary.numberOfPurchases
            )
        }
    }
}
