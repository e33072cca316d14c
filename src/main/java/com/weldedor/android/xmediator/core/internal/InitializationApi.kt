/*
 * Retrofit declaration of the init call: it POSTs the request DTO as the body to xmediator/init
 * with API version header 3.
 */
package com.weldedor.android.xmediator.core.internal

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface InitializationApi {
    @Headers("X-Api-Version: 3")
    @POST("xmediator/init")
    suspend fun find(@Body initializationRequestDTO: InitializationRequestDTO): InitResponseDTO?
}
