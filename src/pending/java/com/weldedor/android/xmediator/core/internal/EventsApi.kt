/*
 * Declares the suspend call that POSTs an event batch to the events endpoint, sending API version
 * 3 as a header.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.HttpBody
import unnamed.HttpHeaders
import unnamed.HttpPost
import unnamed.HttpResponse

internal interface EventsApi {
    @HttpPost("xmediator/events")
    @HttpHeaders("X-Api-Version: 3")
    suspend fun postEvents(
        @HttpBody
        batchRequestDTO: BatchRequestDTO
    ): HttpResponse<BatchResponseDTO>?
}
