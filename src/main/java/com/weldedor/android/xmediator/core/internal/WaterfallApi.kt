/*
 * Retrofit contract for the waterfall backend: two POST calls, each sending API version 3 in a
 * header along with the placement ID and ad type.
 */
package com.weldedor.android.xmediator.core.internal

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface WaterfallApi {
    /**
     * Returning Response means a non-2xx status reaches the caller as a value rather than as an
     * HTTP exception.
     */
    @Headers("X-Api-Version: 3")
    @POST("xmediator/waterfall")
    suspend fun fetchWaterfall(
        @Body waterfallRequestDTO: WaterfallRequestDTO,
        @Header(value = "x3m-placement-id") placementId: String,
        @Header(value = "x3m-adtype") adtype: String
    ): Response<WaterfallResponseDTO>

    @Headers("X-Api-Version: 3")
    @POST("xmediator/waterfall/next")
    suspend fun fetchNextWaterfall(
        @Body waterfallResultRequestDTO: WaterfallResultRequestDTO,
        @Header(value = "x3m-placement-id") placementId: String,
        @Header(value = "x3m-adtype") adtype: String
    ): Response<WaterfallResponseDTO>
}
