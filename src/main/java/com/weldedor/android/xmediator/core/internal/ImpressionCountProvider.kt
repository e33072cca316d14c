package com.weldedor.android.xmediator.core.internal

/**
 * Provides impression counts from the [ImpressionHistory].
 */
internal class ImpressionCountProvider(
    private val impressionHistory: ImpressionHistory,
)
