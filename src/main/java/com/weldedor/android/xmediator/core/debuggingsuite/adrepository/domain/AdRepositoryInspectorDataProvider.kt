package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain

import android.app.Activity
import com.weldedor.android.xmediator.core.internal.AdFormat
import com.weldedor.android.xmediator.core.internal.AdapterEntryListener

/**
 * Operations the ad-repository inspector needs: reading configurations (null is allowed), popping,
 * showing or re-ranking cached ads per AdFormat, checking fill-on-close for a placement, and
 * subscribing an AdapterEntryListener. The suspend methods must be called from a coroutine.
 */
internal interface AdRepositoryInspectorDataProvider {
    suspend fun getConfigurations(): List<ConfigInfo>?
    fun popCache(type: AdFormat)
    fun showAd(activity: Activity, type: AdFormat)
    fun popEditAd(type: AdFormat, newEcpm: Float, newPriority: Int)
    fun isFillOnClose(type: AdFormat, placementId: String): Boolean
    suspend fun subscribeToCacheServices(delegate: AdapterEntryListener)
    fun unsubscribeFromCacheServices(delegate: AdapterEntryListener)
}
