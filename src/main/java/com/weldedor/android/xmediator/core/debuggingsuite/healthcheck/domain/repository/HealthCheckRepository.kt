/*
 * Declares the storage behind health-check state: an event list, String-keyed issue maps given as
 * a snapshot and as a StateFlow, and an init-failure flag observers can watch.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import kotlinx.coroutines.flow.StateFlow

// Stores and publishes health-check events and issue state.
internal interface HealthCheckRepository {
    val events: List<HealthCheckEvent>
    val issuesFlow: StateFlow<Map<String, HealthCheckIssueState>>
    val issues: Map<String, HealthCheckIssueState>
    val initFailed: StateFlow<Boolean>

    fun appendEvent(event: HealthCheckEvent)
    fun clear()
    fun updateIssues(latest: List<HealthCheckIssueState>): Map<String, HealthCheckIssueState>
}
