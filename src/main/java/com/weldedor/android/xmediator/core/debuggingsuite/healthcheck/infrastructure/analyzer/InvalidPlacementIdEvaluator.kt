/*
 * Detects placeholder or empty placement IDs passed to ad creation, load, isReady and show calls,
 * and reports them as one critical issue. evaluate sends each relevant event type through
 * recordViolation, which counts hits in a map keyed by placement ID, ad type and call name. The
 * same placeholder used in two different calls therefore yields two evidence entries. Other events
 * are ignored, and nothing is kept between calls.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdCreatedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdShownEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsReadyCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.LoadRequestedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

/**
 * Detects placeholder placementId values.
 * Ad create, load, isReady and show calls are checked.
 *
 * Placeholder placementIds (like "<placement-id>", "[IOS_BANNER_ID]", "[ANDROID_BANNER_ID]", etc.)
 * are detected and flagged.
 */
class InvalidPlacementIdEvaluator : CheckEvaluator {
    override val id: String = "invalid_placement_id"

    private val placeholderPlacementIds =
        setOf(
            "<placement-id>",
            "[IOS_BANNER_ID]",
            "[ANDROID_BANNER_ID]",
            "[IOS_INTERSTITIAL_ID]",
            "[ANDROID_INTERSTITIAL_ID]",
            "[IOS_REWARDED_ID]",
            "[ANDROID_REWARDED_ID]",
            "[IOS_APP_OPEN_ID]",
            "[ANDROID_APP_OPEN_ID]",
            "[IOS_NATIVE_ID]",
            "[ANDROID_NATIVE_ID]",
            "", // Empty string is also invalid
        )

    /**
     * apiCall is one of the fixed labels passed by evaluate, and count is how many events shared
     * this exact combination.
     */
    private data class PlacementViolation(
        val placementId: String,
        val adType: AdType,
        val apiCall: String, // "create", "load", "isReady", "show"
        val count: Int,
    )

    /**
     * Adds one hit to the entry for this combination, creating it with count 1 on first sight; the
     * map is changed in place and nothing is returned.
     */
    private fun recordViolation(
        violations: MutableMap<String, PlacementViolation>,
        placementId: String,
        adType: AdType,
        apiCall: String,
    ) {
        // The key joins placementId, adType.value and apiCall with underscores. Loading and
        // showing the same placeholder interstitial gives two keys that differ only in the
        // trailing 'load' versus 'show'.
        val key = "${placementId}_${adType.value}_$apiCall"
        val current = violations[key]
        violations[key] =
            if (current != null) {
                // Only the count changes; the other fields already match what the key encodes.
                current.copy(count = current.count + 1)
            } else {
                PlacementViolation(
                    placementId = placementId,
                    adType = adType,
                    apiCall = apiCall,
                    count = 1,
                )
            }
    }

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        val violations = mutableMapOf<String, PlacementViolation>()

        for (event in events) {
            when (event) {
                is LoadRequestedEvent -> {
                    // Load events always have a non-null placementId here, because it is passed
                    // straight to recordViolation, which takes a non-null String; creation events
                    // below work the same way.
                    if (placeholderPlacementIds.contains(event.placementId)) {
                        recordViolation(violations, event.placementId, event.adType, "load")
                    }
                }
                is IsReadyCheckedEvent -> {
                    val placementId = event.placementId
                    // isReady and show events may lack a placementId; a null one is skipped rather
                    // than counted as empty.
                    if (placementId != null && placeholderPlacementIds.contains(placementId)) {
                        recordViolation(violations, placementId, event.adType, "isReady")
                    }
                }
                is AdShownEvent -> {
                    val placementId = event.placementId
                    if (placementId != null && placeholderPlacementIds.contains(placementId)) {
                        recordViolation(violations, placementId, event.adType, "show")
                    }
                }
                is AdCreatedEvent -> {
                    if (placeholderPlacementIds.contains(event.placementId)) {
                        recordViolation(violations, event.placementId, event.adType, "create")
                    }
                }
                else -> {}
            }
        }

        // Evidence follows the map's insertion order, which is the order in which each combination
        // was first seen. It reports the ad type by its longName rather than the value used in the
        // key.
        return if (violations.isNotEmpty()) {
            HealthCheckIssueState(
                id = id,
                severity = HealthCheckIssueSeverity.CRITICAL,
                title = "Invalid Placement ID",
                description = "Use a real placementId to show/load an ad. " +
                    "Placeholder values prevent proper ad delivery.",
                evidence =
                    violations.values.map { violation ->
                        HealthCheckIssueEvidence(
                            count = violation.count,
                            info =
                                mapOf(
                                    "placementId" to violation.placementId,
                                    "adType" to violation.adType.longName,
                                    "usedAt" to violation.apiCall,
                                ),
                        )
                    },
            )
        } else {
            null
        }
    }
}
