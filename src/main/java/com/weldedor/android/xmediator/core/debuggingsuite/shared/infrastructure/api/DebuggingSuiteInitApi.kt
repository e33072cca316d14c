package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.api

import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.dto.DebuggingSuiteInitResponseDTO
import com.weldedor.android.xmediator.core.internal.InitializationRequestDTO
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit contract for the debugging suite's init: the SDK's init request, answered with the
 * debugging suite's settings.
 */
internal interface DebuggingSuiteInitApi {
    @Headers("X-Api-Version: 3")
    @POST("xmediator/init")
    suspend fun find(@Body initializationRequestDTO: InitializationRequestDTO): DebuggingSuiteInitResponseDTO
}
