package com.weldedor.android.xmediator.core.internal

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Declares the suspend call that POSTs a purchase notification; the answer gives the purchase's
 * USD amount. No file names the purchases path: it is written after the other xmediator routes.
 */
internal interface PurchasesApi {
    @POST("xmediator/purchases")
    suspend fun send(@Body request: PurchaseRequestDto): Response<PurchaseResponseDto>
}
