package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * The capping state: the rule set, its time source and the recorded capping events, and the
 * counted value of each metric the rules test.
 */
internal class CappingStateRepository(
    private val ruleSet: CappingRuleSet,
    private val timeProvider: CappingTimeProvider,
    private val eventsRecorder: CappingEventsRecorder,
) {
    /** The last counted value of each metric; a metric not counted yet has no entry. */
    @JvmField
    val values: MutableMap<AdapterRequest, NumericCondition> = ConcurrentHashMap()
}
