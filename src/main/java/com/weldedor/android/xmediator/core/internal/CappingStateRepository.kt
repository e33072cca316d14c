package com.weldedor.android.xmediator.core.internal

/**
 * The capping state: the rule set, its time source and the recorded capping events.
 */
internal class CappingStateRepository(
    private val ruleSet: CappingRuleSet,
    private val timeProvider: CappingTimeProvider,
    private val eventsRecorder: CappingEventsRecorder,
)
