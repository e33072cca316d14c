package com.weldedor.android.xmediator.core.internal

/**
 * Ad state kept in an [AdStateStorage].
 */
internal class AdStateRepository(private val storage: AdStateStorage)
