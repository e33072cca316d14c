package com.weldedor.android.xmediator.core.internal

/**
 * Hears an ad cache: an ad added (or the best one replayed to a new listener), removed (popped,
 * evicted) or expired. Each listener takes only the events it needs.
 */
internal interface AdapterEntryListener {
    fun onAdded(added: AdapterEntry) {}

    fun onRemoved(removed: AdapterEntry) {}

    fun onExpired(expired: AdapterEntry) {}
}
