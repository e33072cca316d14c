package com.weldedor.android.xmediator.core.domain.context

import android.app.Activity

/**
 * Gives the activity ads and adapters should use, or null when none is alive.
 */
interface ActivityProvider {
    fun provide(): Activity?
}
