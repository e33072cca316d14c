/*
 * Gzip-compresses outgoing OkHttp request bodies when the request-body compression toggle is on.
 * intercept wraps the body in a GzipRequestBody, sets Content-Encoding to gzip and proceeds with
 * the rebuilt request; when the toggle is off, the request passes through untouched. The size
 * message is built inside a lambda, so contentLength is read only if the logger evaluates it. The
 * no-argument constructor logs to a no-op sink and the int one logs to the XMediator sink.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Level;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class GzipRequestInterceptor implements Interceptor {
    public final LeveledLogger logger;

    public GzipRequestInterceptor() {
        this.logger = NoOpLogSink.instance;
    }

    public static final String compressionMessage(RequestBody original, RequestBody compressed) {
        try {
            return "Request compressed: before " + original.contentLength() + " -> after " + compressed.contentLength();
        } catch (Throwable throwable) {
            // rethrow lets an IOException from contentLength escape unchecked.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        chain.getClass();
        if (!XMediatorToggles.INSTANCE.isRequestBodyCompressionEnabled()) {
            return chain.proceed(chain.request());
        }
        Request input = chain.request();
        RequestBody body = input.body();

        // Requests without a body, or that already carry a Content-Encoding, go through unchanged,
        // so a body is never encoded twice.
        if (body == null || input.header("Content-Encoding") != null) {
            return chain.proceed(input);
        }

        GzipRequestBody gzipBody = new GzipRequestBody(body);
        this.logger.log(Level.INFO, CompressionLog.TAG, () -> compressionMessage(body, gzipBody));

        Request.Builder builder = input.newBuilder();
        builder.header("Content-Encoding", "gzip");
        builder.method(input.method(), gzipBody);

        return chain.proceed(builder.build());
    }

    public GzipRequestInterceptor(int i) {
        this.logger = XMediatorLogSink.instance;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
