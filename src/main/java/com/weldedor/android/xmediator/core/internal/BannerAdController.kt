package com.weldedor.android.xmediator.core.internal

/**
 * Controls one banner: loads through its loader, shows its view in the container, traces and
 * tells the listener, refreshing by its policy.
 */
internal class BannerAdController(
    private val loader: BannerAdLoader,
    private val viewProvider: BannerViewProvider,
    private val container: BannerContainer,
    private val traceLogger: BannerTraceLogger,
    val placementId: String,
    val format: Banner,
    private val listener: BannerEventsListener?,
    private val refreshPolicy: BannerRefreshPolicy?,
)
