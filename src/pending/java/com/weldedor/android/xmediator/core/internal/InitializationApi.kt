package com.weldedor.android.xmediator.core.internal

import unnamed.JsonBody
import unnamed.MethodHeaders
import unnamed.PostPath

interface InitializationApi {
    /**
     * The API version header is sent with every init POST. The response may be null.
     */
    @MethodHeaders("X-Api-Version: 3")
    @PostPath("xmediator/init")
    suspend fun find(@JsonBody initializationRequestDTO: InitializationRequestDTO): InitializationResponseDTO?
}
