package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity

/**
 * One fullscreen ad of one placement, loaded once and shown once.
 */
internal interface FullscreenWrapper {

    val isReady: Boolean

    fun load()

    fun show(activity: Activity, adSpace: String?)

    fun destroy()
}
