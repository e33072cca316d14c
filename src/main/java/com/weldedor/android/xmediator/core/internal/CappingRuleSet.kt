package com.weldedor.android.xmediator.core.internal

/**
 * The four capping rules: by ad type, placement, session and globally.
 */
internal class CappingRuleSet(
    val adTypeRule: CappingRule,
    val placementRule: CappingRule,
    val sessionRule: CappingRule,
    val globalRule: CappingRule,
)
