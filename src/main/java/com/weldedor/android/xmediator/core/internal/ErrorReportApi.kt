package com.weldedor.android.xmediator.core.internal

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ErrorReportApi {

    /**
     * Sends errorReport to the xmediator/error path; the ErrorResponse comes back wrapped in a Response.
     */
    @POST("xmediator/error")
    suspend fun reportError(
        @Body errorReport: ErrorReport,
    ): Response<ErrorResponse>
}
