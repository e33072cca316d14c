/*
 * Retrofit definition that POSTs a settings request with API version header 4 and returns the
 * parsed response.
 */
package com.weldedor.android.xmediator.core.internal

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface SettingsApi {
    @POST("xmediator/settings")
    @Headers("X-Api-Version: 4")
    suspend fun fetchSettings(@Body settingsRequest: SettingsRequest): SettingsResponse
}
