package com.weldedor.android.xmediator.core.internal

/**
 * Capping rule by placement.
 */
internal class PlacementCappingRule : CappingRule
