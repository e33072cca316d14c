/*
 * The loader a fullscreen controller loads through: load runs the placement's waterfall and answers
 * with the loaded ad or why there is none; reportError takes a String notice (the controller sends
 * the id of an instance it has used up).
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either

internal interface AdapterCallback {
    /**
     * Suspending method. It may return COROUTINE_SUSPENDED and deliver its result later through
     * the continuation.
     */
    suspend fun load(adLoadData: AdLoadData): Either<Any, BannerResultCallback>

    fun reportError(string: String)
}
