/*
 * Wraps another OkHttp request body so that its bytes are gzip-compressed while they are written.
 * The content type is passed through from the wrapped body.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestBody extends RequestBody {
    public final RequestBody delegate;

    public GzipRequestBody(RequestBody requestBody) {
        this.delegate = requestBody;
    }

    // The compressed length is not known before writing.
    @Override
    public final long contentLength() {
        // Returning -1 tells OkHttp the length is unknown, so the body is not sent with a fixed
        // Content-Length.
        return -1;
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        sink.getClass();
        GzipSink review = new GzipSink(sink);
        BufferedSink buffer = Okio.buffer(review);
        this.delegate.writeTo(buffer);
        // Closing the buffer flushes it and lets the GzipSink write its trailer; without the close
        // the compressed stream would be incomplete.
        buffer.close();
    }
}
