package com.weldedor.android.xmediator.core.internal

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The header interceptor of the shared clients (InterceptorPriority.Header); no caller names a
 * header for it to set, so it passes each request on unchanged.
 */
internal class HeadersInterceptor(private val flags: Int = 0) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
