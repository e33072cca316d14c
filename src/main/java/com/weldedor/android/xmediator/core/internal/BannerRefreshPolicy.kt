package com.weldedor.android.xmediator.core.internal

/**
 * How a banner controller refreshes its banner.
 */
internal interface BannerRefreshPolicy
