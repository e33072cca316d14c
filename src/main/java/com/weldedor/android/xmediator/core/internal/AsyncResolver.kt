package com.weldedor.android.xmediator.core.internal

internal interface AsyncResolver {
    /**
     * Implementations receive the caller's continuation along with the request.
     */
    suspend fun resolve(request: ResolveRequest)
}
