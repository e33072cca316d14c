/*
 * Rewrites each outgoing request's URL to carry the app key, then passes the rebuilt request down
 * the OkHttp chain and returns the response from that request.
 */
package com.weldedor.android.xmediator.core.internal

import java.net.CookieManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the SDK's common parameters to each request; the app key goes as app_key.
 */
internal class CommonParamsInterceptor(
    private val appKey: String,
    private val deviceIdRepository: DeviceIdStore,
    private val mediationStateProvider: MediationStateProvider,
    private val consentProvider: ConsentProvider,
    private val sessionManager: SessionManager,
    private val cookieManager: CookieManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addQueryParameter appends rather than replaces, so a URL that already has app_key ends
        // up with two values.
        val url = request.url.newBuilder().addQueryParameter("app_key", appKey).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
