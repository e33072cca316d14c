/*
 * Delegates name lookup to AdEvent.parse, returning its nullable result unchanged.
 */
package com.weldedor.android.xmediator.core.internal

internal object AdNetworkLookup {
    fun find(name: String): AdEvent? = AdEvent.parse(name)
}
