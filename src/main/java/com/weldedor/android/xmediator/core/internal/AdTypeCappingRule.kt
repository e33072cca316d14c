package com.weldedor.android.xmediator.core.internal

/**
 * The capping rule that applies per ad type.
 */
internal class AdTypeCappingRule : CappingRule
