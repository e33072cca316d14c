package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.flow.StateFlow

/**
 * A banner's view as its impression trackers watch it: how much of it is on screen against the
 * least visible area asked for, and whether it is being shown. VisibilityChecker, ShownStateProvider,
 * ViewabilityChecker and BannerViewTarget were its other names.
 */
internal interface Viewable {
    fun check(area: VisibleArea): VisibilityState

    val beingShownFlow: StateFlow<ViewVisibilityState>
}
