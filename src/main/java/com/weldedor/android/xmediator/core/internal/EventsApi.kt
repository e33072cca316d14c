/*
 * Declares the suspend call that POSTs an event batch to the events endpoint, sending API version
 * 3 as a header.
 */
package com.weldedor.android.xmediator.core.internal

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface EventsApi {
    @POST("xmediator/events")
    @Headers("X-Api-Version: 3")
    suspend fun postEvents(
        @Body
        batchRequestDTO: BatchRequestDTO
    ): Response<BatchResponseDTO>?
}
