/*
 * Internal banner size model with three fixed sizes and an adaptive one; from maps each public
 * Banner.Size onto it.
 */
package com.drabenex.xmediator.core.domain.banner

import com.drabenex.xmediator.core.api.Banner

sealed class BannerSize(
    val width: Int,
    val height: Int,
    val maxWidth: Int? = null,
) {
    /**
     * The fixed sizes are singletons with a null maxWidth, so they can be compared by identity.
     */
    object Mrec : BannerSize(300, 250)
    object Phone : BannerSize(320, 50)
    object Tablet : BannerSize(728, 90)
    class Adaptive(width: Int, height: Int, maxWidth: Int? = null) : BannerSize(width, height, maxWidth)

    companion object {
        fun from(bannerSize: Banner.Size) = when (bannerSize) {
            Banner.Size.Mrec -> Mrec
            Banner.Size.Phone -> Phone
            Banner.Size.Tablet -> Tablet
            is Banner.Size.Adaptive -> Adaptive(bannerSize.width, bannerSize.height, bannerSize.maxWidth)
        }
    }
}
