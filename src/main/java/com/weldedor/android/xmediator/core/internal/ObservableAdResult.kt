package com.weldedor.android.xmediator.core.internal

/**
 * A loaded ad its controller watches from the fill until it is cleaned up.
 */
internal interface ObservableAdResult {
    fun observe(observer: BetterAdListener)

    fun stopObserving()
}
