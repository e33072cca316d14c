/*
 * Groups a mutable list of per-rule metrics into one data class compared by value.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.ArrayList

internal data class IAFConfigurationMetrics(
    val rules: ArrayList<IAFRuleConfigurationMetrics>,
)
