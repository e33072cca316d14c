package com.weldedor.android.xmediator.core.internal

/**
 * How many loaded instances the instance cache keeps for one ad format.
 */
internal data class InstanceConfig(val capacity: Int)
