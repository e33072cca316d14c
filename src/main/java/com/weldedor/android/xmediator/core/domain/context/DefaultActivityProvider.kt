package com.weldedor.android.xmediator.core.domain.context

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity the SDK was initialized with, held weakly so the provider does not keep it alive.
 */
class DefaultActivityProvider(activity: Activity) : ActivityProvider {
    private val activityRef = WeakReference(activity)

    override fun provide(): Activity? = activityRef.get()
}
