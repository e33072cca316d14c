/*
 * Holds purchase statistics: an id, a score, two totals, per-type stats and in-app purchases. Each
 * field maps to a short serialized key through cb6 and is private.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class PurchaseStats(
    @SerializedName("tf_id") private val tfId: Long,
    @SerializedName("sc") private val score: Int,
    @SerializedName("uat") private val adTotal: Int,
    @SerializedName("utt") private val unitTotal: Int,
    @SerializedName("by_type") private val byType: Map<String, AdTypeStats>,
    @SerializedName("iap") private val iapPurchases: List<InAppPurchase>,
)
