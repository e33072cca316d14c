package com.weldedor.android.xmediator.core.internal

/**
 * The ad cache of one ad format as its readers see it: the cached ads, best first.
 */
internal interface AdUnitMeta {
    fun getInstances(): List<AdapterEntry>
}
