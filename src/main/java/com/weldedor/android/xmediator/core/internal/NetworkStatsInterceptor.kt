package com.weldedor.android.xmediator.core.internal

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Registered interceptor that lets each call through for the network stats collector.
 */
internal class NetworkStatsInterceptor(internal val collector: NetworkStatsCollector) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
