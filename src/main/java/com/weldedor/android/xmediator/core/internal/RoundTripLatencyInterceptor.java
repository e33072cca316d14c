/*
 * OkHttp interceptor that times each request and reports the measurement on the next one.
 * intercept reads the elapsed-realtime clock around chain.proceed. recordMetric subtracts the
 * numeric x3m-pt response header and stores the result in one static pending slot. buildRequest
 * empties that slot into an x3m-rtt header on the following request. Only one metric waits at a
 * time, so a newer response replaces one not yet sent.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.SystemClock;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.io.IOException;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RoundTripLatencyInterceptor implements Interceptor {
    public final MetricStore store;
    public final Function0 clock;

    public RoundTripLatencyInterceptor() {
        PendingMetricStore store = PendingMetricStore.INSTANCE;
        Function0 clock = () -> elapsedRealtime();
        this.store = store;
        this.clock = clock;
    }

    public static final String toJson(RoundTripMetric valueConverter) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("rtt", valueConverter.latency);
            jSONObject.put("tt", valueConverter.timestamp);
            jSONObject.put("p", valueConverter.path);
            return jSONObject.toString();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void recordMetric(Response httpResponse, Request request, long j) {
        String header = httpResponse.header("x3m-pt");
        // A missing or non-numeric header gives null, and then nothing is recorded.
        Long valueOf = header != null ? StringsKt.toLongOrNull(header) : null;
        if (valueOf != null) {
            // last non-empty path segment of the request
            List pathSegments = request.url().pathSegments();
            // Starting at the end and stepping back skips empty trailing segments, such as the one
            // a trailing slash produces.
            ListIterator iterator = pathSegments.listIterator(pathSegments.size());
            Object last = null;
            while (iterator.hasPrevious()) {
                Object segment = iterator.previous();
                if (((String) segment).length() > 0) {
                    last = segment;
                    break;
                }
            }
            String path = (String) last;
            if (path == null) {
                path = "";
            }
            long longValue = valueOf.longValue();
            // For example, 250 ms measured with x3m-pt 40 gives 210.
            long j2 = j - longValue;
            // A header larger than the measured time, say 300 against 250, would go negative and
            // is clamped to 0.
            RoundTripMetric valueConverter = new RoundTripMetric(j2 < 0 ? 0L : j2, j, path);
            XMediatorLogger.INSTANCE.debug(RoundTripLogTags.debugTag, () -> addingMetricMessage(valueConverter));
            XMediatorLogger.INSTANCE.info(RoundTripLogTags.tag, () -> toJson(valueConverter));
            ((PendingMetricStore) this.store).getClass();
            PendingMetricStore.pendingMetric.set(valueConverter);
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // With tracking off the request passes through untouched: no header is added and nothing
        // is measured.
        if (!XMediatorToggles.INSTANCE.getRoundTripLatencyTrackingEnabled()) {
            return chain.proceed(chain.request());
        }
        // The pending metric is taken before timing starts, so this request carries the previous
        // exchange's measurement.
        Request buildRequest = buildRequest(chain);
        long longValue = ((Number) this.clock.invoke()).longValue();
        Response proceed = chain.proceed(buildRequest);
        recordMetric(proceed, buildRequest, ((Number) this.clock.invoke()).longValue() - longValue);
        return proceed;
    }

    public final Request buildRequest(Interceptor.Chain chain) {
        ((PendingMetricStore) this.store).getClass();
        AtomicReference pendingMetric = PendingMetricStore.pendingMetric;
        String str = null;
        // getAndSet(null) reads and clears the slot atomically, so concurrent requests cannot both
        // send one metric.
        RoundTripMetric andClear = (RoundTripMetric) pendingMetric.getAndSet(null);
        if (andClear != null) {
            // Header value is the three metric fields joined by | in the order latency, timestamp,
            // path.
            str = andClear.latency + "|" + andClear.timestamp + "|" + andClear.path;
        }
        Request.Builder newBuilder = chain.request().newBuilder();
        if (str != null) {
            String consumed = str;
            XMediatorLogger.INSTANCE.debug(RoundTripLogTags.debugTag, () -> consumeMetricMessage(consumed, this, chain));
            newBuilder.header("x3m-rtt", str);
        }
        return newBuilder.build();
    }

    public static final String consumeMetricMessage(String str, RoundTripLatencyInterceptor roundTripLatencyInterceptor, Interceptor.Chain chain) {
        StringBuilder builder = new StringBuilder("Consuming metric ").append(str).append(" for path ");
        Request request = chain.request();
        List pathSegments = request.url().pathSegments();
        ListIterator iterator = pathSegments.listIterator(pathSegments.size());
        Object last;
        do {
            if (!iterator.hasPrevious()) {
                last = null;
                break;
            }
            last = iterator.previous();
        } while (((String) last).length() <= 0);
        String segment = (String) last;
        return builder.append(segment == null ? "" : segment).toString();
    }

    public static final String addingMetricMessage(RoundTripMetric valueConverter) {
        return "Adding round trip metric " + valueConverter;
    }

    /**
     * Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes.
     */
    public static final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Throws the given Throwable unchanged while the compiler treats it as unchecked, so toJson
     * can let JSONException escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
