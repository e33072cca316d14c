package com.weldedor.android.xmediator.core.internal

/**
 * How much of a banner's view was on screen when its [Viewable] last measured it. Impression time
 * counts ([tick] is true) only while the view is on screen with at least the minimum visible area.
 */
internal sealed interface VisibilityState {
    fun tick(config: ViewabilityConfiguration): Boolean = this == NotObstructed || this == Obstructed
}

/**
 * Not measured yet.
 */
internal object NotEvaluated : VisibilityState

/**
 * The whole view is on screen and nothing covers it.
 */
internal object NotObstructed : VisibilityState

/**
 * At least the minimum area is on screen, but part of the view is covered or cut off.
 */
internal object Obstructed : VisibilityState

/**
 * Less than the minimum area is on screen, or the view is not shown at all.
 */
internal object NotVisible : VisibilityState
