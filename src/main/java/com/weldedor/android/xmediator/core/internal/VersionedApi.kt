/*
 * Retrofit endpoint that sends a GET to a full URL chosen by the caller, adding a fixed API
 * version header.
 */
package com.weldedor.android.xmediator.core.internal

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface VersionedApi {
    @Headers("X-Api-Version: 3")
    @GET
    suspend fun fetch(
        @Url url: String
    ): Response<PingBody>
}
