package com.weldedor.android.xmediator.core.fullscreen

/**
 * Makes the wrappers of one format; T is the format's ad class.
 */
internal interface FullscreenWrapperFactory<T> {

    fun create(placementId: String, listener: AutoLoadingFullscreenListener): FullscreenWrapper
}
