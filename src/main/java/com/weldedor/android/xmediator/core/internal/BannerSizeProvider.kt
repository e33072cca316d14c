package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Banner

/**
 * Gives the banner size for a maximum width in dp (null for none).
 */
internal interface BannerSizeProvider {
    fun sizeFor(maxWidth: Int?): Banner.Size
}
