package com.weldedor.android.xmediator.core.internal

/**
 * How the impression tracking of a shown banner ended: an impression, or an error with the code
 * and message it is logged and reported with. Written from BannerAd, BannerImpressionNotifier and the
 * banner impression trackers.
 */
internal sealed interface ImpressionResult

/**
 * The banner made its impression: it stayed viewable long enough, or its network recorded one.
 */
internal object ImpressionResultSuccess : ImpressionResult

/**
 * The banner made no impression, for the reason its code and message give.
 */
internal open class ImpressionResultError(val code: Int, val message: String) : ImpressionResult

/**
 * The banner was on screen long enough, but something covered it when its impression was due.
 */
internal object ObstructedImpression : ImpressionResultError(1, "Ad view obstructed")

/**
 * The banner was shown and went away before its network recorded an impression.
 */
internal object MissingImpressionError : ImpressionResultError(2, "Missing network impression")

/**
 * Tracking was stopped while the banner was still counting towards its impression.
 */
internal object StoppedImpression : ImpressionResultError(3, "Impression tracking stopped")
