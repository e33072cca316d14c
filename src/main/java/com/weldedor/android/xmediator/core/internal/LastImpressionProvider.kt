package com.weldedor.android.xmediator.core.internal

/**
 * Tells the context providers about the last impression, read from the impression history.
 */
internal class LastImpressionProvider(internal val impressionHistory: ImpressionHistory)
