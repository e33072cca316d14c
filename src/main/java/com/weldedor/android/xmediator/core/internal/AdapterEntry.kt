package com.weldedor.android.xmediator.core.internal

/**
 * What the ad cache shows of one cached ad: the waterfall result it came from and its filled
 * instance.
 */
internal data class AdapterEntry(
    val group: AdPlacement,
    val instance: AdInstance,
)
