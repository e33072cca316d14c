package com.weldedor.android.xmediator.core.internal

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Registered interceptor that gives each request a fresh request id header.
 */
internal class RequestIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("X-Request-Id", UUID.randomUUID().toString()).build()
        return chain.proceed(request)
    }
}
