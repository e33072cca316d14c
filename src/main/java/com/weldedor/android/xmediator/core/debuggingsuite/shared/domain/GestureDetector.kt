package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Detects the gesture that opens the debugging suite; the coordinator starts it on the activity.
 */
interface GestureDetector {
    fun start(activityRef: WeakReference<Activity>)
}
