/*
 * Flags user-property changes made while SDK initialization was running and reports them as a
 * single WARNING issue. evaluate scans the events once, recording the init start and end times in
 * instance fields and collecting every property change. It then keeps only the changes that fall
 * inside the window from start to end. Because the timestamps are instance fields, values recorded
 * by one evaluate call stay in place for later calls on the same instance.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitCompletedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitFailedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitStartedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.UserPropertiesChangedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

/**
 * Evaluates whether user properties were changed during SDK initialization,
 * i.e. between the init start and the init completion or failure.
 *
 * @property id Unique identifier set to "properties_during_init"
 */
internal class PropertiesDuringInitEvaluator : CheckEvaluator {

    override val id: String = "properties_during_init"

    /**
     * Each InitStartedEvent overwrites this, so the last start seen in the scan defines the
     * window.
     */
    private var initStartedTimestamp: Long? = null
    /**
     * This is set once, from the first InitCompletedEvent or InitFailedEvent, and is never
     * replaced afterwards.
     */
    private var initFinishedTimestamp: Long? = null

    /**
     * Evaluates whether any user properties were changed during SDK initialization.
     *
     * @param events The list of health check events to analyze chronologically
     * @return [HealthCheckIssueState] with WARNING severity if violations found, null otherwise
     */
    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        val userPropertiesEvents = mutableListOf<UserPropertiesChangedEvent>()

        events.forEach { event ->
            when (event) {
                is InitStartedEvent -> initStartedTimestamp = event.timestamp
                is InitCompletedEvent, is InitFailedEvent -> {
                    if (initFinishedTimestamp == null) {
                        initFinishedTimestamp = event.timestamp
                    }
                }

                is UserPropertiesChangedEvent -> userPropertiesEvents.add(event)
                else -> Unit
            }
        }

        // Without a recorded start there is no window, so no issue is reported. A missing end
        // leaves the window open, so every change at or after the start counts.
        val intervalStart = initStartedTimestamp ?: return null
        val intervalEnd = initFinishedTimestamp

        // Find changes that happened between init() and init completion/failure
        val changesDuringInit = userPropertiesEvents.filter { event ->
            val afterInit = event.timestamp >= intervalStart
            // The start is inclusive and the end exclusive: with start 100 and end 250, changes at
            // 100 and 249 count, but one at 250 does not.
            val beforeCompletion = intervalEnd == null || event.timestamp < intervalEnd
            afterInit && beforeCompletion
        }

        return if (changesDuringInit.isNotEmpty()) {
            HealthCheckIssueState(
                id = id,
                severity = HealthCheckIssueSeverity.WARNING,
                title = "Properties Changed During Initialization",
                description = "Avoid changing user properties during SDK initialization. " +
                        "Wait for init completion to ensure properties are correctly applied.",
                evidence = listOf(
                    HealthCheckIssueEvidence(
                        count = changesDuringInit.count(),
                        info = buildMap {
                            // First and last follow the order of the events list, not the smallest
                            // or largest timestamp. userId and customProperties come from the
                            // first change only and are left out when null.
                            put("firstSeen", changesDuringInit.first().timestamp)
                            put("lastSeen", changesDuringInit.last().timestamp)
                            changesDuringInit.first().userId?.let {
                                put("userId", it)
                            }
                            changesDuringInit.first().customProperties?.let {
                                put("customProperties", it)
                            }
                        }
                    )
                )
            )
        } else {
            null
        }
    }
}
