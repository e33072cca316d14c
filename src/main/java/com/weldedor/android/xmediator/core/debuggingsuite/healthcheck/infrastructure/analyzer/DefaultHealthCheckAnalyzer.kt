/*
 * Runs every configured evaluator over the same event list and gathers the issues they report,
 * logging the event and evaluator counts first.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.HealthCheckAnalyzer
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.healthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

class DefaultHealthCheckAnalyzer(
    private val evaluators: List<CheckEvaluator>,
) : HealthCheckAnalyzer {
    override fun analyze(events: List<HealthCheckEvent>): List<HealthCheckIssueState> {
        XMediatorLogger.info(Category.healthCheck) { "Analyzing ${events.size} events with ${evaluators.size} evaluators" }
        // Each evaluator receives the full list, and the result keeps evaluator order while
        // dropping the nulls that mean no issue. The same evaluator instances serve every analyze
        // call, so stateful ones such as AdSpaceEvaluator carry data from earlier calls.
        return evaluators.mapNotNull { it.evaluate(events) }
    }
}
