/*
 * Flattens an issue state into plain strings for JSON: severity becomes its lowercase enum name,
 * and each evidence entry becomes a list of "key: value" lines.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report

import com.google.gson.annotations.SerializedName
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

internal data class HealthCheckIssueStateDTO(
    @SerializedName("id") val id: String,
    @SerializedName("severity") val severity: String,
    @SerializedName("evidence") val evidence: List<List<String>>,
) {
    constructor(issueState: HealthCheckIssueState) : this(
        id = issueState.id,
        severity = issueState.severity.name.lowercase(),
        evidence = issueState.evidence.map { it.info.map { (k, v) -> "$k: $v" } }
    )
}
