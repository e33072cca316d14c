/*
 * Settings for a batch notifier: trigger events, size, idle limit and ban handling.
 */
package com.weldedor.android.xmediator.core.internal

internal data class BatchNotifierConfiguration(
    val triggers: List<AdEvent>,
    val maxSize: Int,
    val maxIdleMillis: Long,
    val ignoreBanTriggers: Boolean
)
