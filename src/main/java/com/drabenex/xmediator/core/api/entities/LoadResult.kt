package com.drabenex.xmediator.core.api.entities

/**
 * The instances of one waterfall run, in order, with the run's ids and extras.
 */
data class LoadResult(
    val waterfallId: String,
    val instances: List<InstanceResult>,
    val lifecycleId: String,
    val extras: Map<String, Any>,
) {
    fun successResultOrNull(): InstanceResult.Success? =
        instances.firstOrNull { it is InstanceResult.Success } as InstanceResult.Success?
}
