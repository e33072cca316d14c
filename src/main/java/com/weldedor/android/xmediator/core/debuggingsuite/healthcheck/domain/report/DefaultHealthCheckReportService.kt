/*
 * Decides when to log a health check report as JSON. A change in the set of critical issue ids
 * publishes at once. Any other change in issue ids or severities publishes only when no cooldown
 * is running and issues exist. autoPublishIfNeeded builds both sets and picks one branch.
 * publishReport logs the report, then stores the sets and timestamp that the next call compares
 * against.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.internal.Clock

internal class DefaultHealthCheckReportService(
    private val timeProvider: Clock,
    private val cooldownMillis: Long = 300_000L,
) : HealthCheckReportService {
    /**
     * Critical issue ids at the last publish; it starts empty, so the first state containing any
     * critical issue publishes immediately.
     */
    private var publishedIssueIds: Set<String> = emptySet()
    /**
     * "id_severity" keys of every issue at the last publish, used to skip reporting when nothing
     * changed.
     */
    private var publishedIssueKeys: Set<String> = emptySet()
    /**
     * Null until the first publish, so the cooldown cannot hold back a report before one exists.
     */
    private var lastPublishedAt: Long? = null

    private fun publishReport(
        state: HealthCheckState,
        issueIds: Set<String>,
        issueKeys: Set<String>,
        timestamp: Long,
    ) {
        val gateStateName = when (state) {
            is HealthCheckState.Ready -> "Ready"
            is HealthCheckState.InitFailed -> "InitFailed"
        }

        val report = HealthCheckReport(
            state = gateStateName,
            generatedAt = timeProvider.now(),
            issues = state.issues.values.toList()
        )

        XMediatorLogger.debug(Category.healthCheck) { "Publishing health check report with ${report.issues.size} issues" }
        XMediatorLogger.info(Category.healthCheckReport) { report.toJson() }

        // Stored only after logging; these become the baseline for the next autoPublishIfNeeded
        // comparison.
        publishedIssueIds = issueIds
        publishedIssueKeys = issueKeys
        lastPublishedAt = timestamp
    }

    override fun autoPublishIfNeeded(state: HealthCheckState) {
        val fullIssuesFrom =
            state.issues.values.filter { it.severity == HealthCheckIssueSeverity.CRITICAL }.map { it.id }
                .toSet()
        // For example, issue "a" at CRITICAL gives "a_CRITICAL"; a severity change on a
        // non-critical issue alters this set but not fullIssuesFrom.
        val fullIssuesTo = state.issues.values.map { "${it.id}_${it.severity}" }.toSet()
        val now = timeProvider.now()

        // Branch order matters: a critical change publishes even during cooldown. With a 300000
        // cooldown and the last publish at 1000, a severity-only change at 200000 is held, since
        // 199000 < 300000, but at 301000 it publishes.
        when {
            fullIssuesFrom != publishedIssueIds -> {
                XMediatorLogger.debug(Category.healthCheck) { CRITICAL_CHANGE_REPORT_MESSAGE }
                publishReport(state, fullIssuesFrom, fullIssuesTo, now)
            }

            fullIssuesTo == publishedIssueKeys -> {}

            lastPublishedAt?.let { now - it < cooldownMillis } == true -> {
                XMediatorLogger.debug(Category.healthCheck) { COOLDOWN_ACTIVE_REPORT_MESSAGE }
            }

            // Reached when only non-critical issues were cleared; nothing is logged and the stored
            // sets keep their old values.
            state.issues.isEmpty() -> {
                XMediatorLogger.debug(Category.healthCheck) { NO_ISSUES_REPORT_MESSAGE }
            }

            else -> {
                XMediatorLogger.debug(Category.healthCheck) { COOLDOWN_CHANGE_REPORT_MESSAGE }
                publishReport(state, fullIssuesFrom, fullIssuesTo, now)
            }
        }
    }

    // Issues are sorted by id so the serialized report is stable
    private fun HealthCheckReport.toJson(): String {
        val dto = HealthCheckReportDTO(
            gateState = state,
            generatedAt = generatedAt,
            issues = issues.sortedBy { it.id }.map { HealthCheckIssueStateDTO(it) }
        )
        // A new Gson instance is made per call, and field names come from the DTOs'
        // @SerializedName keys.
        return Gson().toJson(dto)
    }

    private companion object {
        const val CRITICAL_CHANGE_REPORT_MESSAGE = "HealthCheck report published due to critical change"
        const val NO_ISSUES_REPORT_MESSAGE = "HealthCheck report not published, no issues to report"
        const val COOLDOWN_CHANGE_REPORT_MESSAGE = "HealthCheck report published due to cooldown change"
        const val COOLDOWN_ACTIVE_REPORT_MESSAGE = "HealthCheck report not published, cooldown active"
    }
}
