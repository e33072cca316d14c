/*
 * Turns an opened HttpURLConnection into a response object made of status, body, normalized
 * headers, target and coroutine context. The status pairs the numeric code with the server's
 * reason phrase. Without a phrase it falls back to a table of known codes and then to "Unknown
 * Status Code". The body is empty for the no-content and not-modified codes and otherwise wraps
 * the input or error stream. A body provider in the request attributes overrides it when that
 * provider yields a value.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.io.JvmCoreKt;

public final class HttpResponseHandler implements Function1 {
    public final CoroutineContext context;

    public final CallData callData;

    public final AdTarget target;

    public HttpResponseHandler(CoroutineContext context, CallData request, ResponseBody2 streamResult, AdTarget fileTarget) {
        super();
        this.context = context;
        this.callData = request;
        this.target = fileTarget;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            // getResponseCode may open the connection and throw IOException, which reaches the
            // caller through the rethrow below.
            int code = httpURLConnection.getResponseCode();
            String message = httpURLConnection.getResponseMessage();
            TimeoutPolicy statusCode;
            if (message != null) {
                statusCode = new TimeoutPolicy(code, message);
            } else {
                // With a null reason phrase, for example code 200, the shared table entry for that
                // code is reused when one exists.
                TimeoutPolicy known = (TimeoutPolicy) TimeoutPolicy.BY_CODE.get(code);
                statusCode = known == null ? new TimeoutPolicy(code, "Unknown Status Code") : known;
            }
            CoroutineContext context = this.context;
            Object responseBody;
            // These status codes carry no body.
            if (ListFactory.of(new Integer[]{TimeoutPolicy.NO_CONTENT_CODE.code, TimeoutPolicy.NOT_MODIFIED_CODE.code}).contains(code)) {
                responseBody = ReadableStream.StreamCompanion.EMPTY;
            } else {
                // stream stays null when neither the input stream nor the error stream is
                // available, which leads to the empty body below.
                BufferedInputStream stream = null;
                try {
                    // getInputStream throws IOException for error statuses such as 404, which
                    // sends control to the error-stream branch.
                    InputStream inputStream = httpURLConnection.getInputStream();
                    if (inputStream != null) {
                        if (inputStream instanceof BufferedInputStream) {
                            stream = (BufferedInputStream) inputStream;
                        } else {
                            // Buffers with 8192 bytes. A stream that is already buffered is reused
                            // instead of being wrapped twice.
                            stream = new BufferedInputStream(inputStream, 8192);
                        }
                    }
                } catch (IOException e) {
                    // Error responses expose their body through the error stream.
                    InputStream errorStream = httpURLConnection.getErrorStream();
                    if (errorStream != null) {
                        if (errorStream instanceof BufferedInputStream) {
                            stream = (BufferedInputStream) errorStream;
                        } else {
                            stream = new BufferedInputStream(errorStream, 8192);
                        }
                    }
                }
                if (stream != null) {
                    // Wraps the stream as a kotlinx-io source together with the coroutine context;
                    // nothing is read from the connection at this point.
                    responseBody = new ResponseBody(JvmCoreKt.asSource(stream), context);
                } else {
                    responseBody = ReadableStream.StreamCompanion.EMPTY;
                }
            }
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            // Names are lowercased with the root locale. HttpURLConnection files the status
            // line under a null key, which becomes "" here and is dropped below. Names differing
            // only in case collapse, and the later entry wins.
            LinkedHashMap lowercased = new LinkedHashMap<>(MapsKt.mapCapacity(headerFields.size()));
            for (Map.Entry entry : headerFields.entrySet()) {
                String key = (String) entry.getKey();
                String lowerKey;
                if (key != null) {
                    lowerKey = key.toLowerCase(Locale.ROOT);
                } else {
                    lowerKey = "";
                }
                lowercased.put(lowerKey, entry.getValue());
            }
            // isBlank also drops names made only of whitespace, and LinkedHashMap keeps the
            // headers in the order the connection reported them.
            Map nonBlank = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) lowercased.entrySet()) {
                if (!StringsKt.isBlank((CharSequence) entry.getKey())) {
                    nonBlank.put(entry.getKey(), entry.getValue());
                }
            }
            ClockSource clockSource = new ClockSource(nonBlank);
            // A response-body provider stored in the request attributes takes priority over the
            // connection's body.
            Provider2 provider = this.callData.attributes.get(ProviderKeys.RESPONSE_BODY);
            Object body;
            // A missing provider and a provider that returns null both fall back to the connection
            // body.
            if (provider == null || (body = provider.provide()) == null) {
                body = responseBody;
            }
            return new RequestParams(statusCode, target, clockSource, AdListenerRef.DEFAULT, body, context);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
