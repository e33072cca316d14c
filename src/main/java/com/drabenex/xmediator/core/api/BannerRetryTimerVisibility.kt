package com.drabenex.xmediator.core.api

import com.weldedor.android.xmediator.core.internal.LifecycleEvent

/**
 * Handles banner visibility retry timer behaviour with regard to app's foreground state.
 */
internal fun Banner.setRetryTimerBehaviourForAppVisibility(visibilityState: LifecycleEvent) {
    // Both branches set the flag before calling updateRetryTimerState, so the timer is checked
    // against the new value.
    when (visibilityState) {
        LifecycleEvent.Foreground -> {
            isAppForeground = true
            updateRetryTimerState()
        }
        LifecycleEvent.Background -> {
            isAppForeground = false
            updateRetryTimerState()
        }
    }
}
