package com.weldedor.android.xmediator.unityproxy.banner

import android.view.View

/**
 * Registered on the activity's decor root by BannerAdsProxy: on every layout pass of the window it
 * keeps the banner view drawn above the game's views.
 */
internal class BannerOnTopHierarchyLayoutChangeListener(
    private val bannerView: View
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        bannerView.ensureIsOnTop()
    }
}
