/*
 * What happens to a fullscreen ad, as FullscreenAdController feeds it to its FullscreenStateTracker:
 * the app's load/show/destroy calls and the loader's and adapter's answers.
 */
package com.weldedor.android.xmediator.core.internal

internal enum class FullscreenEvent {
    Load,
    Show,
    Fill,
    NoFill,
    RequestFailed,
    Dismissed,
    FailedToShow,
    Destroy,
}
