/*
 * Sits in the HTTP interceptor chain and, while the host-switching toggle is on, takes the scheme,
 * host and port from the URL given by hostProvider.getPath. The request keeps its own path and
 * query. Each request sent while the toggle is on is reported back to the provider through
 * onResponse or onFailure, with the URL actually used.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.io.IOException;

import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.HttpUrl;
import unnamed.RequestInterceptor;

/**
 * When host switching is enabled, moves each request to the scheme, host and port
 * given by the host provider and reports the outcome back to it.
 */
public final class HostSwitchingInterceptor implements RequestInterceptor {
    public final HttpCallback hostProvider;

    public HostSwitchingInterceptor(HttpCallback httpCallback) {
        this.hostProvider = httpCallback;
    }

    @Override
    public final HttpResponse intercept(RequestInterceptor.Chain interceptorChain) throws IOException {
        // With the toggle off the request passes through untouched and the provider hears nothing
        // about it.
        if (!XMediatorToggles.INSTANCE.getHostSwitchingEnabled$com_weldedor_android_xmediator_core()) {
            return interceptorChain.proceed(interceptorChain.request());
        }
        HttpRequest httpRequestOriginalRequest = interceptorChain.request(); // original request
        String hostUrl = this.hostProvider.getPath();
        HttpUrl httpUrlSwitched = null;
        HttpUrl httpUrlParse = null;
        try {
            HttpUrl.Builder parser = new HttpUrl.Builder();
            // The provider's text is parsed with no base URL, so it must be absolute to count.
            parser.parse(null, hostUrl);
            httpUrlParse = parser.build();
        } catch (IllegalArgumentException e) {
            // not a valid URL: the request keeps its own host
        }
        // Only scheme, host and port are replaced; a request for /v1/ads?x=1 still asks for that
        // path and query on the provider's host.
        if (httpUrlParse != null) {
            HttpUrl.Builder builderF = httpRequestOriginalRequest.url.newBuilder();
            builderF.scheme(httpUrlParse.scheme);
            builderF.host(httpUrlParse.host);
            builderF.port(httpUrlParse.port);
            httpUrlSwitched = builderF.build();
        }
        HttpRequest httpRequestNewRequest = httpRequestOriginalRequest;
        if (httpUrlSwitched != null) {
            HttpRequest.Builder builderB = httpRequestOriginalRequest.newBuilder();
            builderB.url = httpUrlSwitched;
            httpRequestNewRequest = builderB.build();
        }
        try {
            HttpResponse httpResponseProceed = interceptorChain.proceed(httpRequestNewRequest);
            // The response is reported together with the URL that was really sent, switched or
            // not, before being returned.
            this.hostProvider.onResponse(httpResponseProceed, httpRequestNewRequest.url);
            return httpResponseProceed;
        } catch (IOException e) {
            // The failure is reported and then rethrown, so callers still see it. Exceptions other
            // than IOException bypass onFailure.
            this.hostProvider.onFailure(e, httpRequestNewRequest.url);
            throw e;
        }
    }
}
