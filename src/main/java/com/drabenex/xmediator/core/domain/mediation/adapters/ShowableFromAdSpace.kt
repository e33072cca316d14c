package com.drabenex.xmediator.core.domain.mediation.adapters

import android.app.Activity

/**
 * An adapter that can also show its ad in a named ad space.
 */
interface ShowableFromAdSpace {

    fun onShowed(activity: Activity, adSpace: String)
}
