/*
 * A banner kind sized adaptively, with an optional maximum width.
 */
package com.weldedor.android.xmediator.core.internal

internal data class AdaptiveBannerKind(val maxWidth: Int?) : BannerKind() {
    override fun toString(): String = "Adaptive(maxWidth=$maxWidth)"
}
