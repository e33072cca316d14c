/*
 * Declares one suspending fetch of a ResponseDto from a caller-supplied url, sending an API
 * version 3 header.
 */
package com.weldedor.android.xmediator.core.internal

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ApiService {
    @GET
    @Headers("X-Api-Version: 3")
    suspend fun fetch(@Url url: String): Response<ResponseDto>
}
