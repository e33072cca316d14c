package com.weldedor.android.xmediator.core.internal

/**
 * A metric's counted value, as the capping conditions compare it.
 */
internal data class ValueCondition(@JvmField val value: Double) : NumericCondition()

/**
 * A metric with no counted value; no condition holds for it.
 */
internal data object EmptyCondition : NumericCondition()
