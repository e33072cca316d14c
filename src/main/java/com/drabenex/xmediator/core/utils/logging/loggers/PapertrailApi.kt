/*
 * Retrofit endpoint that posts a raw body to a full URL given on each call, sending the token
 * unchanged as the Authorization header.
 */
package com.drabenex.xmediator.core.utils.logging.loggers

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface PapertrailApi {
    @POST
    suspend fun postLogs(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body body: RequestBody
    ): Response<Unit>
}
