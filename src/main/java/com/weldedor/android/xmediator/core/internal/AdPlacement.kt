package com.weldedor.android.xmediator.core.internal

/**
 * The outcome of one waterfall load for a placement: the result of each instance tried, in the
 * order they were tried. A filled instance is an [AdInstance]; the others tell why they did not.
 */
internal data class AdPlacement(
    val instances: List<Any?>,
) {
    /**
     * The instance that filled, or null when none did.
     */
    fun currentInstance(): AdInstance? = instances.filterIsInstance<AdInstance>().firstOrNull()
}
