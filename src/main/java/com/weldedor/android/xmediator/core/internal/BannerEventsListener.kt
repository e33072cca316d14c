package com.weldedor.android.xmediator.core.internal

/**
 * Listener a banner controller reports its events to.
 */
internal interface BannerEventsListener
