package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

internal object AdSpaceUtils {
    /**
     * Each when here has no else branch, so adding a banner size, full-screen kind or native size
     * stops compilation until it gets a label.
     */
    fun AdMetricsSource.getAdSpaceLabel(): String =
        when (this) {
            is BannerAdSpace ->
                when (size) {
                    BannerSize.MREC -> "Banner MREC"
                    BannerSize.PHONE -> "Banner Phone"
                    BannerSize.TABLET -> "Banner Tablet"
                    is AdaptiveSize -> "Banner Adaptive"
                }

            is FullScreenAdSpace ->
                when (kind) {
                    InterstitialKind -> "Interstitial"
                    RewardedKind -> "Rewarded"
                    AppOpenKind -> "App Open"
                }

            is NativeAdSpace ->
                when (size) {
                    Native.Size.STANDARD -> "Native Standard"
                    Native.Size.COMPACT -> "Native Compact"
                }
        }

    /**
     * All banner sizes share AdType.BANNER and all native sizes share AdType.NATIVE; only
     * full-screen kinds are told apart.
     */
    fun AdMetricsSource.toAdType(): AdType =
        when (this) {
            is BannerAdSpace -> AdType.BANNER
            is FullScreenAdSpace ->
                when (kind) {
                    InterstitialKind -> AdType.INTERSTITIAL
                    RewardedKind -> AdType.REWARDED
                    AppOpenKind -> AdType.APP_OPEN
                }

            is NativeAdSpace -> AdType.NATIVE
        }
}
