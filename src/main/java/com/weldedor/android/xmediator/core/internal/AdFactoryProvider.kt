package com.weldedor.android.xmediator.core.internal

/**
 * Makes the metrics tracker of each ad format's cache and filler.
 */
internal interface AdFactoryProvider {
    fun createCallbacks(adFormat: AdFormat): AdCallbacks
}
