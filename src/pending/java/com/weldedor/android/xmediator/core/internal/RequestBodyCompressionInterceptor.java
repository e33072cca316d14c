/*
 * When the compression toggle is on, each request whose body has no Content-Encoding header gets
 * that body replaced by a BufferedRequestBody wrapper. The header is set to gzip, both body
 * lengths are logged, and the rebuilt request is sent on. In every other case the request goes
 * through unchanged. The no-argument constructor logs through DefaultRequestLogger and the int
 * constructor through SecondaryRequestLogger.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Level;

import java.io.IOException;

import unnamed.PairLogMessageLambda;
import unnamed.av5;
import unnamed.mw5;
import unnamed.no3;
import unnamed.wu5;

public final class RequestBodyCompressionInterceptor implements no3 {

    public final RequestLogger logger;

    public RequestBodyCompressionInterceptor() {
        DefaultRequestLogger defaultRequestLogger = DefaultRequestLogger.INSTANCE;
        this.logger = defaultRequestLogger;
    }

    /**
     * contentLength may throw a checked exception, and rethrow$ lets it escape this
     * String-returning lambda unchanged.
     */
    public static final String intercept$lambda$1(av5 requestBody, av5 requestBody2) {
        try {
            return "Request compressed: before " + requestBody.contentLength() + " -> after " + requestBody2.contentLength();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final mw5 intercept(no3.a chain) throws IOException {
        chain.getClass();
        // The toggle is read on every request, so a change takes effect on the next call.
        if (!XMediatorToggles.INSTANCE.isRequestBodyCompressionEnabled$com_weldedor_android_xmediator_core()) {
            return chain.proceed(chain.request());
        }
        wu5 request = chain.request();
        av5 requestBody = request.d;
        // A request with a null body passes through unchanged.
        if (requestBody != null) {
            // Bodies that already declare an encoding are sent unchanged.
            if (request.c.b("Content-Encoding") == null) {
                BufferedRequestBody bufferedRequestBody = new BufferedRequestBody(requestBody);
                this.logger.log(Level.INFO, CompressionLogTags.TAG, new PairLogMessageLambda(2, requestBody, bufferedRequestBody));
                wu5.a b = request.b();
                b.d("Content-Encoding", "gzip");
                b.e(request.b_4, bufferedRequestBody);
                return chain.proceed(b.b());
            }
        }
        return chain.proceed(request);
    }

    /**
     * The int argument is ignored; it only selects this constructor and its logger.
     */
    public RequestBodyCompressionInterceptor(int i) {
        SecondaryRequestLogger secondaryRequestLogger = SecondaryRequestLogger.INSTANCE;
        this.logger = secondaryRequestLogger;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
