package com.weldedor.android.xmediator.core.internal

/**
 * History of the ads' impressions.
 */
internal class ImpressionHistory
