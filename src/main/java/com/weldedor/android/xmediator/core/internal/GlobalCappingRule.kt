package com.weldedor.android.xmediator.core.internal

/**
 * The global [CappingRule].
 */
internal class GlobalCappingRule : CappingRule
