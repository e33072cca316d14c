package com.weldedor.android.xmediator.core.internal

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Registered interceptor that names the SDK version in a header of each request.
 */
internal class SdkVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("X-Sdk-Version", SDK_VERSION).build()
        return chain.proceed(request)
    }
}

/** The SDK version, as MediationService reports it. */
private const val SDK_VERSION = "1.176.0"
