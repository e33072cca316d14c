package com.weldedor.android.xmediator.core.internal

/**
 * Provides banner views, made by a [BannerViewFactory].
 */
internal class BannerViewProvider(private val factory: BannerViewFactory)
