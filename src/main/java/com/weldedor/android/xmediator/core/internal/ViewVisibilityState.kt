package com.weldedor.android.xmediator.core.internal

/**
 * Whether an ad view is being shown on screen.
 */
enum class ViewVisibilityState {
    Shown,
    NotShown,
}
