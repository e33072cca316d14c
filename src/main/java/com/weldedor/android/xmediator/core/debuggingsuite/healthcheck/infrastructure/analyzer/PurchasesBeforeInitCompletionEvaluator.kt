package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitCompletedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.PurchaseTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

/**
 * Evaluates whether purchase events were tracked before SDK initialization completed.
 *
 * Purchases are grouped by sku, falling back to the purchase name.
 *
 * @property id Unique identifier set to "purchases_before_init_completion"
 */
internal class PurchasesBeforeInitCompletionEvaluator : CheckEvaluator {

    override val id: String = "purchases_before_init_completion"

    /**
     * Kept across evaluate calls and never reset, so the first completion seen stays the cut-off.
     */
    private var initCompletedTimestamp: Long? = null

    /**
     * Evaluates whether any purchase events were tracked before SDK initialization completed.
     *
     * @param events The list of health check events to analyze chronologically
     * @return [HealthCheckIssueState] with CRITICAL severity if violations found, null otherwise
     */
    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        // Keyed by purchase identifier so repeats of one sku or name add to its count.
        val violations = mutableMapOf<String, Violation>()

        events.forEach { event ->
            when (event) {
                is InitCompletedEvent -> {
                    if (initCompletedTimestamp == null) {
                        initCompletedTimestamp = event.timestamp
                    }
                }

                is PurchaseTrackedEvent -> {
                    // A purchase listed before any InitCompletedEvent is a violation whatever its
                    // timestamp. One stamped exactly at init time is not.
                    val initTime = initCompletedTimestamp
                    if (initTime == null || event.timestamp < initTime) {
                        // Groups by sku, then by name. Purchases with neither all fall into the
                        // single "unknown" group.
                        val purchaseId = event.sku ?: event.name ?: "unknown"
                        val price = event.price
                        val timestamp = event.timestamp

                        // The price kept is the one from the first purchase in the group, so later
                        // prices in that group are not reported. Only count and firstSeen change.
                        violations[purchaseId] = violations[purchaseId]?.let { existing ->
                            Violation(
                                identifier = existing.identifier,
                                price = existing.price,
                                count = existing.count + 1,
                                firstSeen = minOf(existing.firstSeen, timestamp)
                            )
                        } ?: Violation(
                            identifier = purchaseId,
                            price = price,
                            count = 1,
                            firstSeen = timestamp
                        )
                    }
                }

                else -> Unit
            }
        }

        // Evidence has one entry per purchase identifier, ordered by firstSeen, and carries no
        // timestamps.
        return if (violations.isNotEmpty()) {
            HealthCheckIssueState(
                id = id,
                severity = HealthCheckIssueSeverity.CRITICAL,
                title = "Purchase Tracked Before Initialization",
                description = "Avoid tracking purchases before SDK initialization. " +
                        "Wait for init completion to assure purchases are correctly attributed to the correct user.",
                evidence = violations.values
                    .sortedBy { it.firstSeen }
                    .map { violation ->
                        HealthCheckIssueEvidence(
                            count = violation.count,
                            info = mapOf(
                                "purchase" to violation.identifier,
                                "price" to violation.price
                            )
                        )
                    }
            )
        } else {
            null
        }
    }

    /**
     * Internal data class representing a violation instance.
     *
     * @property identifier The purchase identifier (sku or name)
     * @property price The price of the purchase
     * @property count Number of times this violation occurred
     * @property firstSeen Timestamp of the first occurrence
     */
    private data class Violation(
        val identifier: String,
        val price: String,
        val count: Int,
        val firstSeen: Long
    )
}
