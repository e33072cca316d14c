/*
 * Carries one rule's metrics: an integer sequence, a float ratio and a boolean flag.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.ArrayList

internal data class IAFRuleConfigurationMetrics(
    val sequence: ArrayList<Int>,
    val minValueRatio: Float,
    val requireTargetValue: Boolean,
)
