/*
 * Pairs a rule id and target with an untyped list of conditions.
 */
package com.weldedor.android.xmediator.core.internal

internal data class Rule(
    val id: String,
    val target: RuleTarget,
    val conditions: ArrayList<*>,
)
