/*
 * Holds purchase statistics: an id, a score, two totals, per-type stats and in-app purchases. Each
 * field maps to a short serialized key through cb6 and is private.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.cb6

class PurchaseStats(
    @cb6("tf_id") private val tfId: Long,
    @cb6("sc") private val score: Int,
    @cb6("uat") private val adTotal: Int,
    @cb6("utt") private val unitTotal: Int,
    @cb6("by_type") private val byType: Map<String, AdTypeStats>,
    @cb6("iap") private val iapPurchases: List<InAppPurchase>,
)
