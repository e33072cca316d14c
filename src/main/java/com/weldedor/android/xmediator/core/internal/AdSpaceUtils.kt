/*
 * Extension helpers that map an ad format to a readable ad space label and to its AdType,
 * branching first on the format and then on its kind or size.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

internal object AdSpaceUtils {
    /**
     * Each nested when is an expression with no else, so it must cover every kind or size, and a
     * new one will not compile until it gets a label here.
     */
    fun AdFormat.getAdSpaceLabel(): String =
        when (this) {
            is Banner ->
                when (kind) {
                    MrecBannerKind -> "Banner MREC"
                    PhoneBannerKind -> "Banner Phone"
                    TabletBannerKind -> "Banner Tablet"
                    is AdaptiveBannerKind -> "Banner Adaptive"
                }

            is Fullscreen ->
                when (kind) {
                    InterstitialKind -> "Interstitial"
                    RewardedKind -> "Rewarded"
                    AppOpenKind -> "App Open"
                }

            is NativeFormat ->
                when (size) {
                    Native.Size.STANDARD -> "Native Standard"
                    Native.Size.COMPACT -> "Native Compact"
                }
        }

    /**
     * Only fullscreen formats are split by kind; every banner kind maps to BANNER and every native
     * format maps to NATIVE.
     */
    fun AdFormat.toAdType(): AdType =
        when (this) {
            is Banner -> AdType.BANNER
            is Fullscreen ->
                when (kind) {
                    InterstitialKind -> AdType.INTERSTITIAL
                    RewardedKind -> AdType.REWARDED
                    AppOpenKind -> AdType.APP_OPEN
                }

            is NativeFormat -> AdType.NATIVE
        }
}
