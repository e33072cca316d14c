/*
 * Reports an issue when the most recent init-started event had its test or verbose flag on,
 * grading it by the build environment from the injected BuildChecker. evaluate folds the events to
 * find that last event's flags and returns null if there was none or neither flag was set. It then
 * builds one label and one metadata map, which both the DEBUG and RELEASE branches share. Debug
 * builds always give INFO.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.BuildChecker
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.BuildEnvironment
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitStartedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

internal class UnsafeBuildEvaluator(private val buildChecker: BuildChecker) : CheckEvaluator {

    /**
     * Serves both as this evaluator's identifier and as the id of every issue state it returns.
     */
    override val id: String = "build_with_debug_flags"

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        // Flags of the last init-started event, if any
        val flags = events.fold(null as Pair<Boolean, Boolean>?) { acc, e ->
            if (e is InitStartedEvent) e.test to e.verbose else acc
        }
        // An event list with no InitStartedEvent leaves the fold at null, so no issue is reported.
        val (test, verbose) = flags ?: return null
        if (!test && !verbose) return null

        val env = buildChecker.environment
        // For example, test true and verbose false gives "test flag", which every title and
        // description below embeds.
        val flagLabel = when {
            test && verbose -> "test and verbose flags"
            test -> "test flag"
            verbose -> "verbose flag"
            else -> "no flag"
        }
        // Only enabled flags get a key, so a verbose-only run yields environment plus flag_verbose
        // and no flag_test entry.
        val metadata = buildMap {
            put("environment", env.name)
            if (test) put("flag_test", "enabled")
            if (verbose) put("flag_verbose", "enabled")
        }
        return when (env) {
            BuildEnvironment.DEBUG -> HealthCheckIssueState(
                id = id,
                severity = HealthCheckIssueSeverity.INFO,
                title = "Build with $flagLabel",
                description = "Debug build running with $flagLabel enabled. Remember to disable before store submission.",
                evidence = listOf(HealthCheckIssueEvidence(count = 1, info = metadata)),
            )

            BuildEnvironment.RELEASE -> {
                // The test flag outranks verbose: test alone or with verbose is CRITICAL, while
                // verbose alone is WARNING.
                val severity = if (test) HealthCheckIssueSeverity.CRITICAL else HealthCheckIssueSeverity.WARNING
                HealthCheckIssueState(
                    id = id,
                    severity = severity,
                    title = "Release Build with $flagLabel",
                    description = "Build running with $flagLabel enabled. Disable $flagLabel before store submission.",
                    evidence = listOf(HealthCheckIssueEvidence(count = 1, info = metadata)),
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
