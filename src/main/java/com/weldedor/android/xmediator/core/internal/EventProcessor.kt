package com.weldedor.android.xmediator.core.internal

/**
 * One metric step of the capping rules: counts a metric in an evaluation context.
 */
internal interface EventProcessor {
    suspend fun process(request: AdapterRequest, context: EvaluationContext): NumericCondition
}
