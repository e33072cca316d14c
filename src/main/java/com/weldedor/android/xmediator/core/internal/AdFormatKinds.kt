/*
 * The variants of AdFormat: a fullscreen format of one kind, a banner of one size kind (its ads are
 * AdType.BANNER), and a native format of one Native.Size. AdFormat's companion holds one instance
 * of each.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

internal class Fullscreen(val kind: FullscreenKind) : AdFormat()

internal class Banner(val kind: BannerKind) : AdFormat() {
    fun toAdType(): AdType = AdType.BANNER
}

internal class NativeFormat(val size: Native.Size) : AdFormat()

internal sealed class FullscreenKind

internal object AppOpenKind : FullscreenKind()

internal object InterstitialKind : FullscreenKind()

internal object RewardedKind : FullscreenKind()

internal sealed class BannerKind

internal object MrecBannerKind : BannerKind()

internal object PhoneBannerKind : BannerKind()

internal object TabletBannerKind : BannerKind()
