package com.weldedor.android.xmediator.core.api

import android.view.View
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.banner.BannerEventNotifier
import com.weldedor.android.xmediator.core.banner.BannerWrapper
import com.weldedor.android.xmediator.core.banner.BannerWrapperFactory

/**
 * The banner ads of the app by placement: one banner per placement, created once and loaded on
 * request; listeners hear every placement's events.
 */
class BannerAds internal constructor(
    private val eventNotifier: BannerEventNotifier,
    private val bannerFactory: BannerWrapperFactory,
) {

    interface Listener {

        fun onLoaded(placementId: String, loadResult: LoadResult)

        fun onImpression(placementId: String, impressionData: ImpressionData)

        fun onClicked(placementId: String)
    }

    private val banners = mutableMapOf<String, BannerWrapper>()

    fun addListener(listener: Listener) {
        eventNotifier.addListener(listener)
    }

    /**
     * A placement that already has a banner keeps it, and with it the view the app attached.
     */
    fun create(placementId: String, size: Banner.Size) {
        if (banners.containsKey(placementId)) return
        banners[placementId] = bannerFactory.create(placementId, size)
    }

    fun load(placementId: String) {
        val banner = banners[placementId]
        if (banner == null) {
            XMediatorLogger.warning(Category.banner) { "Banner for placement $placementId was not created; load ignored" }
            return
        }
        banner.load()
    }

    fun isReady(placementId: String): Boolean = banners[placementId]?.isReady ?: false

    fun getView(placementId: String): View? = banners[placementId]?.view

    fun setAdSpace(placementId: String, adSpace: String?) {
        banners[placementId]?.adSpace = adSpace
    }
}
