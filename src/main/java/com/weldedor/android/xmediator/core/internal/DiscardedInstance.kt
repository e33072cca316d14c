package com.weldedor.android.xmediator.core.internal

/**
 * A cached bid instance the waterfall discarded: its id, the eCPM it lost at and the notify
 * params its network gave it.
 */
internal data class DiscardedInstance(
    val id: String,
    val lossEcpm: Float,
    val notifyParams: Map<String, Any?>?,
)

/**
 * Where the instance cache leaves the instances it discarded, until an ad event reports them
 * (see DiscardedInstancesRepository).
 */
internal interface DiscardedInstancesStore {
    fun addDiscardedInstances(discardedInstances: ArrayList<DiscardedInstance>)
}
