package com.weldedor.android.xmediator.core.internal

/**
 * One capping rule of the [CappingRuleSet] (ad type, placement, session or global).
 */
internal interface CappingRule
