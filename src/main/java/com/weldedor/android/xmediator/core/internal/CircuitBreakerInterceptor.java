/*
 * OkHttp-style interceptor that routes matching requests through a CircuitBreaker. When the global
 * toggle is on and WaterfallRouteFilter accepts the URL, the call runs inside the breaker under a
 * host-plus-path key. failureCode tells the breaker which responses count as failures. When the
 * breaker refuses with CircuitOpenException, a synthetic 995 response is returned without touching
 * the network. Other requests proceed unchanged.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CircuitBreakerInterceptor implements Interceptor {
    public final GlobalCircuitBreaker circuitBreaker;

    public CircuitBreakerInterceptor(GlobalCircuitBreaker circuitBreaker) {
        // Fails at construction when no breaker is given.
        circuitBreaker.getClass();
        this.circuitBreaker = circuitBreaker;
    }

    /**
     * Returns the code of a failed response, or null for successful responses and for the
     * synthetic 995 response produced while the circuit is open.
     */
    public static final Integer failureCode(CircuitBreakerInterceptor interceptor, Response response) {
        response.getClass();
        interceptor.getClass();
        if (response.isSuccessful()) {
            return null;
        }
        int code = response.code();
        // A response carrying the synthetic 995 code is never reported as a failure.
        if (code == 995) {
            return null;
        }
        return code;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        chain.getClass();
        Request request = chain.request();
        // Requests go straight to the network when the toggle is off or the rules exclude the URL.
        if (XMediatorToggles.INSTANCE.isGlobalCircuitBreakerEnabled()) {
            HttpUrl url = request.url();
            if (WaterfallRouteFilter.isWaterfallRequest(url)) {
                try {
                    GlobalCircuitBreaker breaker = this.circuitBreaker;
                    // Breaker state is keyed by host and path, so requests to different paths on
                    // one host are tracked separately.
                    String key = url.host() + url.encodedPath();
                    // The arguments are the network call, a callback that closes a response, the
                    // key, and the failure classifier.
                    return (Response) breaker.executeGuarded(() -> proceedOrRethrow(chain, request),
                            response -> closeResponse((Response) response),
                            key, response -> failureCode(this, (Response) response));
                } catch (CircuitOpenException exception) {
                    Integer failureCode = exception.getFailureCode();
                    // The message includes the failure code when the exception carries one, and is
                    // plain "Circuit open" otherwise.
                    String message = failureCode != null
                            ? "Circuit open due to code: " + failureCode.intValue()
                            : "Circuit open";
                    // Answer locally with a synthetic 995 response instead of hitting the network.
                    Response.Builder builder = new Response.Builder();
                    builder.code(995);
                    builder.message(message);
                    builder.protocol(Protocol.HTTP_2);
                    // The response gets an empty body and the original request, so callers can
                    // handle it like a normal failed response.
                    builder.body(ResponseBody.Companion.create("", null));
                    builder.request(request);
                    return builder.build();
                }
            }
        }
        return chain.proceed(request);
    }

    /** Proceeds with the request, rethrowing checked exceptions unchanged from inside a lambda. */
    public static final Response proceedOrRethrow(Interceptor.Chain chain, Request request) {
        try {
            return chain.proceed(request);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public static final Unit closeResponse(Response response) {
        response.getClass();
        response.close();
        return Unit.INSTANCE;
    }

    /**
     * Always throws. The generic cast lets a checked exception pass without being declared, and
     * the RuntimeException return type lets callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
