package com.drabenex.xmediator.core.api

import com.weldedor.android.xmediator.core.internal.LifecycleEvent
import com.weldedor.android.xmediator.core.internal.ViewVisibilityState

/**
 * Class responsible of providing the condition of foreground and visible.
 * The result of invoke method is calculated by a combination of app foreground state
 * and the visibility state the ad view is currently in.
 */
internal class ForegroundShownFilter {

    /**
     * Declared suspend so its reference fits combine's transform. It is true only for Foreground
     * with Shown and false for every other pairing.
     */
    suspend operator fun invoke(
        lifecycleEvent: LifecycleEvent,
        viewVisibilityState: ViewVisibilityState
    ) = lifecycleEvent == LifecycleEvent.Foreground && viewVisibilityState == ViewVisibilityState.Shown
}
