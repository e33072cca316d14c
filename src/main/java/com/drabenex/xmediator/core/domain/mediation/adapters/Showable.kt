package com.drabenex.xmediator.core.domain.mediation.adapters

import android.app.Activity
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener

/**
 * An adapter's fullscreen ad that can be shown once loaded; what happens on screen goes to
 * showListener.
 */
interface Showable {

    var showListener: AdapterShowListener?

    fun isReady(): Boolean

    fun show(activity: Activity)
}
