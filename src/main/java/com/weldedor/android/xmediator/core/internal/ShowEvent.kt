package com.weldedor.android.xmediator.core.internal

/**
 * What the adapter reported during one fullscreen show, as the [FullscreenEventDetector] hears
 * it. Only DISMISSED and FAILED end the watch for a missing show or close.
 */
internal enum class ShowEvent {
    SHOWED,
    DISMISSED,
    CLICKED,
    IMPRESSION,
    FAILED,
    EARN_REWARD,
}
