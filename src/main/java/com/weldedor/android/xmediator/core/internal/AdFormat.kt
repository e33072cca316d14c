/*
 * Models ad formats as fullscreen, banner or native variants and gives each a short string code
 * through toString. The companion keeps one shared, ready-made instance for each kind, so callers
 * reuse these instead of building new ones.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native

internal sealed class AdFormat {

    companion object {
        val apo: Fullscreen = Fullscreen(AppOpenKind)
        val itt: Fullscreen = Fullscreen(InterstitialKind)
        val rewarded: Fullscreen = Fullscreen(RewardedKind)
        val banMrec: Banner = Banner(MrecBannerKind)
        val banPhone: Banner = Banner(PhoneBannerKind)
        val banTablet: Banner = Banner(TabletBannerKind)
        /**
         * Built with null, but toString matches any AdaptiveBannerKind, so this instance still
         * yields "ban-adaptive".
         */
        val banAdaptive: Banner = Banner(AdaptiveBannerKind(null))
        val nativeCompact: NativeFormat = NativeFormat(Native.Size.COMPACT)
        val nativeStandard: NativeFormat = NativeFormat(Native.Size.STANDARD)
    }

    /**
     * These when expressions have no else branch, so adding a new kind or native size breaks
     * compilation until it gets a code here.
     */
    override fun toString(): String = when (this) {
        is Fullscreen -> when (kind) {
            AppOpenKind -> "apo"
            InterstitialKind -> "itt"
            RewardedKind -> "rew"
        }
        is Banner -> when (kind) {
            MrecBannerKind -> "ban-mrec"
            PhoneBannerKind -> "ban-phone"
            TabletBannerKind -> "ban-tablet"
            is AdaptiveBannerKind -> "ban-adaptive"
        }
        is NativeFormat -> when (size) {
            Native.Size.COMPACT -> "nat_c"
            Native.Size.STANDARD -> "nat_s"
        }
    }
}
