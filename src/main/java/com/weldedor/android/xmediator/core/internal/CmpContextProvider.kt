package com.weldedor.android.xmediator.core.internal

/**
 * Provides the CMP context: signals, the last impression and the impression count.
 */
internal class CmpContextProvider(
    private val signalsBuilder: CmpSignalsBuilder,
    private val lastImpressionProvider: LastImpressionProvider,
    private val impressionCountProvider: ImpressionCountProvider,
)
