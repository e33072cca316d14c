/*
 * Stores health-check events in a bounded list and issues in a map keyed by issue id, each held in
 * a MutableStateFlow whose value is replaced and never changed in place. Writers build a new
 * collection from the current value and publish it with compareAndSet, retrying when another
 * thread wrote first, so concurrent appends or updates are not lost. Reading events or issues
 * returns the current snapshot, and issuesFlow and initFailed let observers follow changes.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitFailedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.healthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class InMemoryHealthCheckRepository(
    private val eventCapacity: Int = 500
) : HealthCheckRepository {

    init {
        // A zero or negative capacity makes construction fail with IllegalArgumentException.
        require(eventCapacity > 0) { "Event capacity must be greater than zero" }
    }

    private val eventsState = MutableStateFlow<List<HealthCheckEvent>>(emptyList())

    override val events: List<HealthCheckEvent>
        get() = eventsState.value

    private val issuesState = MutableStateFlow<Map<String, HealthCheckIssueState>>(emptyMap())

    override val issues: Map<String, HealthCheckIssueState>
        get() = issuesState.value

    override fun updateIssues(latest: List<HealthCheckIssueState>): Map<String, HealthCheckIssueState> {
        // An empty batch returns the current map with no logging and no write.
        if (latest.isEmpty()) return issuesState.value
        XMediatorLogger.debug(Category.healthCheck) { "Updating health check issues: ${latest.size}" }
        var updatedIssues: MutableMap<String, HealthCheckIssueState>
        // Rebuilds the map from a snapshot and retries if the map changed in the meantime.
        // Matching ids are replaced, other ids are kept, and a later duplicate in latest wins. For
        // example, {a→A1} plus [a→A2, b→B1] gives {a→A2, b→B1}.
        do {
            val previousIssues = issuesState.value
            updatedIssues = previousIssues.toMutableMap().apply {
                latest.forEach { put(it.id, it) }
            }
        } while (!issuesState.compareAndSet(previousIssues, updatedIssues))
        val result = updatedIssues
        XMediatorLogger.info(Category.healthCheck) { "HealthCheck issues updated to: ${result.size}" }
        return result
    }

    override val issuesFlow: StateFlow<Map<String, HealthCheckIssueState>>
        get() = issuesState.asStateFlow()

    private val initFailedState = MutableStateFlow(false)
    override val initFailed: StateFlow<Boolean>
        get() = initFailedState.asStateFlow()

    override fun appendEvent(event: HealthCheckEvent) {
        while (true) {
            val previousEvents = eventsState.value
            // Below capacity the event is appended. At capacity the oldest event is dropped first,
            // so with the default of 500 the list stays at 500 and the 501st append removes the
            // first event.
            val updated = if (previousEvents.size < eventCapacity) {
                previousEvents + event
            } else {
                XMediatorLogger.debug(Category.healthCheck) {
                    "HealthCheck removed event because of max capacity: ${previousEvents.first()}"
                }
                previousEvents.drop(1) + event
            }
            if (eventsState.compareAndSet(previousEvents, updated)) break
        }
        if (event is InitFailedEvent) {
            // The flag stays true once any InitFailedEvent is appended, until clear resets it. It
            // is set after the list is published, so an observer of initFailed finds the event
            // already stored.
            initFailedState.value = true
        }
        XMediatorLogger.debug(Category.healthCheck) { "HealthCheck event appended (events: ${eventsState.value.size})" }
    }

    override fun clear() {
        // The three resets are separate writes rather than one atomic step, so a concurrent reader
        // can see some states cleared and others not yet.
        eventsState.value = emptyList()
        issuesState.value = emptyMap()
        initFailedState.value = false
        XMediatorLogger.debug(Category.healthCheck) { "HealthCheck repository cleared" }
    }
}
