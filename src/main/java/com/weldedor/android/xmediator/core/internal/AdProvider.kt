package com.weldedor.android.xmediator.core.internal

/**
 * Gives the load sequences configured for an ad format, or null when it has none.
 */
internal interface AdProvider {
    fun resolveItems(item: AdFormat): List<AdSequence>?
}
