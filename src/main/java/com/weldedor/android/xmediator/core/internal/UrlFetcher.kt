package com.weldedor.android.xmediator.core.internal

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface UrlFetcher {
    /**
     * Suspends, so it can only be called from a coroutine or another suspend function.
     */
    @GET
    suspend fun fetch(@Url url: String): Response<CdnConfigurationDTO>?
}
