package com.weldedor.android.xmediator.core.internal

/**
 * Makes the load session the ad repository fills one ad format's cache through (CentralAdState
 * was the session's other name).
 */
internal interface CentralStateFactory {
    fun create(adFormat: AdFormat): AdapterCallback
}
