package com.weldedor.android.xmediator.core.internal

/**
 * The least part of an ad that must be on screen for it to count as viewable.
 */
internal sealed interface VisibleArea

/**
 * A fixed amount of visible area, given as a number of pixels.
 */
internal data class FixedVisibleArea(val pixels: Long) : VisibleArea
