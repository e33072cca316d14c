/*
 * Hands one native ad to a NativeAutoRefresher: register loads it first and only then asks the
 * refresher to present, so the present call comes after the load completes.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.native_.NativeAd

internal class NativeAdRegistration(
    private val registrar: NativeAutoRefresher, private val nativeAd: NativeAd
) {
    /**
     * Loads the native ad into the registrar, then presents it if ready.
     */
    suspend fun register(){
        registrar.loadAutorefreshAd(nativeAd)
        registrar.presentIfReady()
    }
}
