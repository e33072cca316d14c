package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Level;

import java.io.IOException;

import unnamed.HttpInterceptor;
import unnamed.HttpRequest;
import unnamed.HttpRequestBody;
import unnamed.HttpResponse;
import unnamed.SwitchFunction4;

/**
 * Gzips outgoing request bodies and sets Content-Encoding when the compression toggle is on.
 */
public final class GzipRequestInterceptor implements HttpInterceptor {
    public final LeveledLogger logger;

    /**
     * Default logger discards output; use the int constructor to log through XMediatorLogSink.
     */
    public GzipRequestInterceptor() {
        this.logger = NoOpLogSink.instance;
    }

    /**
     * contentLength may throw a checked IOException, which is rethrown unwrapped through the
     * generic cast.
     */
    public static final String compressionMessage(HttpRequestBody original, HttpRequestBody compressed) {
        try {
            return "Request compressed: before " + original.contentLength() + " -> after " + compressed.contentLength();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final HttpResponse intercept(HttpInterceptor.RequestChain chain) throws IOException {
        // Fails fast with NullPointerException on a null chain.
        chain.getClass();
        if (!XMediatorToggles.INSTANCE.isRequestBodyCompressionEnabled$com_weldedor_android_xmediator_core()) {
            return chain.proceed(chain.request());
        }
        HttpRequest input = chain.request();
        HttpRequestBody body = input.body;

        // Bodiless requests pass through, and so does any request that already declares an
        // encoding, so it is never encoded twice.
        if (body == null || input.headers.get("Content-Encoding") != null) {
            return chain.proceed(input);
        }

        GzipRequestBody body2 = new GzipRequestBody(body);
        this.logger.log(Level.INFO, CompressionLog.TAG, new SwitchFunction4(8, body, body2));

        HttpRequest.Builder builder = input.newBuilder();
        builder.setHeader("Content-Encoding", "gzip");
        // Keeps the original HTTP method; only the body and the header change.
        builder.method(input.method, body2);

        return chain.proceed(builder.build());
    }

    /**
     * The int argument is ignored and only selects this logger.
     */
    public GzipRequestInterceptor(int i) {
        this.logger = XMediatorLogSink.instance;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
