package com.weldedor.android.xmediator.core.internal

/**
 * A null maxWidth is allowed and is printed as "null".
 */
data class AdaptiveSize(val maxWidth: Int?) : AdSize() {
    override fun toString(): String = "Adaptive(maxWidth=$maxWidth)"
}
