package com.weldedor.android.xmediator.core.domain.context

import android.app.Activity

/**
 * The current top activity as tracked by TopActivitiesLifecycleCallbacks.
 */
class TopActivityProvider : ActivityProvider {
    override fun provide(): Activity? = TopActivitiesLifecycleCallbacks.topActivity
}
