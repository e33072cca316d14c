/*
 * Sits in the HTTP interceptor chain and, while the host-switching toggle is on, takes the scheme,
 * host and port from the URL given by hostProvider.getPath. The request keeps its own path and
 * query. Each request sent while the toggle is on is reported back to the provider through
 * onResponse or onFailure, with the URL actually used.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When host switching is enabled, moves each request to the scheme, host and port
 * given by the host provider and reports the outcome back to it.
 */
public final class HostSwitchingInterceptor implements Interceptor {
    public final HttpCallback hostProvider;

    public HostSwitchingInterceptor(HttpCallback httpCallback) {
        this.hostProvider = httpCallback;
    }

    @Override
    public final Response intercept(Interceptor.Chain interceptorChain) throws IOException {
        // With the toggle off the request passes through untouched and the provider hears nothing
        // about it.
        if (!XMediatorToggles.INSTANCE.getHostSwitchingEnabled()) {
            return interceptorChain.proceed(interceptorChain.request());
        }
        Request httpRequestOriginalRequest = interceptorChain.request(); // original request
        String hostUrl = this.hostProvider.getPath();
        HttpUrl httpUrlSwitched = null;
        HttpUrl httpUrlParse = null;
        try {
            // The provider's text is parsed with no base URL, so it must be absolute to count.
            httpUrlParse = HttpUrl.get(hostUrl);
        } catch (IllegalArgumentException e) {
            // not a valid URL: the request keeps its own host
        }
        // Only scheme, host and port are replaced; a request for /v1/ads?x=1 still asks for that
        // path and query on the provider's host.
        if (httpUrlParse != null) {
            HttpUrl.Builder builderF = httpRequestOriginalRequest.url().newBuilder();
            builderF.scheme(httpUrlParse.scheme());
            builderF.host(httpUrlParse.host());
            builderF.port(httpUrlParse.port());
            httpUrlSwitched = builderF.build();
        }
        Request httpRequestNewRequest = httpRequestOriginalRequest;
        if (httpUrlSwitched != null) {
            Request.Builder builderB = httpRequestOriginalRequest.newBuilder();
            builderB.url(httpUrlSwitched);
            httpRequestNewRequest = builderB.build();
        }
        try {
            Response httpResponseProceed = interceptorChain.proceed(httpRequestNewRequest);
            // The response is reported together with the URL that was really sent, switched or
            // not, before being returned.
            this.hostProvider.onResponse(httpResponseProceed, httpRequestNewRequest.url());
            return httpResponseProceed;
        } catch (IOException e) {
            // The failure is reported and then rethrown, so callers still see it. Exceptions other
            // than IOException bypass onFailure.
            this.hostProvider.onFailure(e, httpRequestNewRequest.url());
            throw e;
        }
    }
}
