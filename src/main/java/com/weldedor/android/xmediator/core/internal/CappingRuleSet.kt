package com.weldedor.android.xmediator.core.internal

/**
 * Routes each capping metric to its step: the purchase metrics go to the purchases step.
 */
internal class CappingRuleSet(
    val adTypeRule: CappingRule,
    val placementRule: CappingRule,
    val purchasesRule: EventProcessor,
    val globalRule: CappingRule,
) : EventProcessor {
    override suspend fun process(request: AdapterRequest, context: EvaluationContext): NumericCondition =
        when (request.type) {
            AdapterType.COUNT_PURCHASE, AdapterType.AMOUNT_PURCHASE -> purchasesRule.process(request, context)
        }
}
