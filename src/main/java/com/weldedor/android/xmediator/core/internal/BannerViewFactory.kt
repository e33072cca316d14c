package com.weldedor.android.xmediator.core.internal

/**
 * Makes the views banners are shown in, for a [BannerViewProvider].
 */
internal class BannerViewFactory
